package com.yandex.pay.core.di.scopes

/**
 * DI scope related to any fragment instance life-cycle.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
