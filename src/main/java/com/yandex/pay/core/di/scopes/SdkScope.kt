package com.yandex.pay.core.di.scopes

/**
 * DI scope related to any sdk instance life-cycle.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SdkScope
