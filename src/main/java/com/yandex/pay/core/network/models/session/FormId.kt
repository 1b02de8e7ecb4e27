/*
 * Wraps a form identifier string in a distinct type that the JVM usually stores as a plain String.
 */
package com.yandex.pay.core.network.models.session

@JvmInline
public value class FormId(public val value: String)
