package com.yandex.pay.core.di.feature

/**
 * Holds factories for all defined features.
 */
internal class FeaturesFactoriesHolder(
    @PublishedApi internal val features: Map<Class<out Feature>, @JvmSuppressWildcards FeatureFactory>
) {

    /**
     * Get feature instance for provided feature class.
     *
     * @param T feature class
     * @return feature instance
     *
     * @throws IllegalArgumentException if feature is not defined for a provided class type
     */
    inline fun <reified T : Feature> getFeature(): T = requireNotNull(features[T::class.java] as? FeatureFactory)
        .createFeature() as T

    /**
     * Returns defined feature instance or null.
     *
     * @param T requested feature class
     * @return feature instance or null
     */
    inline fun <reified T : Feature> requireFeature(): T? = features[T::class.java]
        ?.createFeature() as? T
}
