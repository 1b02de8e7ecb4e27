/*
 * Wraps one cashback string in a value class so it is typed apart from other strings.
 */
package com.yandex.pay.data.models

@JvmInline
value class ButtonCashback(val value: String)
