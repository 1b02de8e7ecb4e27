package com.yandex.pay.core.di.scopes

/**
 * DI scope related to application.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
