package com.yandex.pay.core.di.scopes

/**
 * DI scope related to any payment session.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SessionScope
