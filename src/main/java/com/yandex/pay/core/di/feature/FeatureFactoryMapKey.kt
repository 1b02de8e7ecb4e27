/*
 * Declares an annotation whose single value names a Feature subclass.
 */
package com.yandex.pay.core.di.feature

import kotlin.reflect.KClass

annotation class FeatureFactoryMapKey(val value: KClass<out Feature>)
