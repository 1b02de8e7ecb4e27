package com.yandex.pay.core.di.feature

/**
 * A feature whose factory is bound in a map by its class (FeatureFactoryMapKey).
 */
public interface Feature
