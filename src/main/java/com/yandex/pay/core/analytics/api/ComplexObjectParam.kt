package com.yandex.pay.core.analytics.api

/**
 * @property map Keys are parameter names sent directly to the analytics system.
 * Values can either contain array parameter or normal.
 */
public data class ComplexObjectParam(
    public val map: Map<String, ComplexValue>,
) {
    /**
     * Unwraps each value recursively, keeping the keys unchanged, so the result holds only plain
     * maps, lists and raw values.
     */
    public fun unWrapArgs(): Map<String, Any?> =
        map.mapValues { (_, value) ->
            value.unWrapArgs()
        }
}
