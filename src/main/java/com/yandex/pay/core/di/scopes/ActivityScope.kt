package com.yandex.pay.core.di.scopes

/**
 * DI scope related to any activity instance life-cycle.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
