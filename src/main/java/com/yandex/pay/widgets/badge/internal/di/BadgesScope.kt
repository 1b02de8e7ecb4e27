/*
 * Dagger scope: bindings marked with it get one instance per BadgesComponent.
 */
package com.yandex.pay.widgets.badge.internal.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class BadgesScope
