/*
 * Wraps the cashback text in its own type; as an inline class it is usually kept as a bare String.
 */
package com.yandex.pay.wigets.button.properties

@JvmInline
public value class YPayButtonCashback(public val value: String)
