/*
 * Equality rests on name alone, and saveToString joins the names in set order. For example, flags
 * A and B become "A,B".
 */
package com.yandex.pay.core.network.models.features

/**
 * A feature the host app must support; the set travels in an intent as one comma-separated string.
 */
public data class FeatureFlag(val name: String) {
    public companion object {
        private const val SEPARATOR = ","

        public fun saveToString(flags: Set<FeatureFlag>): String = flags.joinToString(SEPARATOR) { it.name }
    }
}
