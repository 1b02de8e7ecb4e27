/*
 * Dagger scope that ties bindings to one WidgetsComponent instance.
 */
package com.yandex.pay.widgets.info.internal.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class WidgetsScope
