/*
 * Top-level DSL helpers: buildParam runs a block on a fresh ParamBuilder and returns its result,
 * while any and string each store one wrapped value, replacing an earlier entry with that name.
 */
@file:JvmName("ComplexObjectParamKt")

package com.yandex.pay.core.analytics.api

internal fun buildParam(action: ParamBuilder.() -> ParamBuilder): ComplexObjectParam =
    ParamBuilder()
        .action()
        .build()

@Suppress("unused")
internal fun ParamBuilder.any(
    name: String,
    value: Any,
): ParamBuilder =
    this@any.apply {
        map[name] = ComplexValue.AnyParam(value)
    }

internal fun ParamBuilder.string(
    name: String,
    value: String,
): ParamBuilder =
    this@string.apply {
        map[name] = ComplexValue.StringParam(value)
    }
