/*
 * A mutable builder behind the parameter DSL that keeps entries in insertion order; build wraps
 * this same map rather than a copy.
 */
package com.yandex.pay.core.analytics.api

internal class ParamBuilder {
    internal val map: MutableMap<String, ComplexValue> = LinkedHashMap()

    fun build(): ComplexObjectParam =
        ComplexObjectParam(
            map = map,
        )

    fun appendArray(
        name: String,
        action: ParamBuilder.() -> List<ComplexValue>,
    ): ParamBuilder =
        this@ParamBuilder.apply {
            // The block runs on this builder, so any entries it adds also land in this map.
            map[name] = ComplexValue.Array(items = action(this@ParamBuilder))
        }

    fun appendObject(
        name: String,
        action: ParamBuilder.() -> ComplexValue,
    ): ParamBuilder =
        this@ParamBuilder.apply {
            // The block runs on a new builder, so only the returned value is stored here.
            map[name] = action(ParamBuilder())
        }

    fun Map<String, String>.toObject(): ComplexValue.Object =
        mapValues {
            ComplexValue.StringParam(value = it.value)
        }.let(ComplexValue::Object)
}
