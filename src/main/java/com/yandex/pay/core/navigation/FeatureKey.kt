/*
 * Annotation whose single value names a FeaturesGraph class.
 */
package com.yandex.pay.core.navigation

import kotlin.reflect.KClass

public annotation class FeatureKey(val value: KClass<out FeaturesGraph>)
