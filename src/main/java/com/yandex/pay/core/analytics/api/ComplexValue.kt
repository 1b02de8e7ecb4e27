/*
 * A tree of analytics parameter values that unWrapArgs flattens into plain data: Object becomes a
 * map and Array a list, each recursing into its children, while StringParam and AnyParam return
 * their raw value.
 */
package com.yandex.pay.core.analytics.api

public sealed interface ComplexValue {
    public fun unWrapArgs(): Any?

    public data class Object(
        public val map: Map<String, ComplexValue>,
    ) : ComplexValue {
        override fun unWrapArgs(): Any =
            map.mapValues { (_, value) ->
                value.unWrapArgs()
            }
    }

    public data class Array(
        public val items: List<ComplexValue>,
    ) : ComplexValue {
        override fun unWrapArgs(): Any = items.map(ComplexValue::unWrapArgs)
    }

    public data class StringParam(
        public val value: String,
    ) : ComplexValue {
        override fun unWrapArgs(): Any = value
    }

    public data class AnyParam(
        public val value: Any,
    ): ComplexValue {
        override fun unWrapArgs(): Any = value
    }
}
