package com.yandex.pay.core.analytics.api

/**
 * Performance monitoring environments.
 */
public enum class AnalyticsEnvironment {
    /**
     * Environment for testing the SDK.
     */
    TESTING,

    /**
     * An environment for the released SDK.
     */
    PRODUCTION,
}
