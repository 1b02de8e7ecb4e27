package com.yandex.pay.core.di.scopes

/**
 * DI scope related to any sdk buttons instance life-cycle.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ButtonScope
