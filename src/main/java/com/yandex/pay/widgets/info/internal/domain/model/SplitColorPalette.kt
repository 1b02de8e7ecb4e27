/*
 * Three Int colors: one for payments, one for main text and one for info text.
 */
package com.yandex.pay.widgets.info.internal.domain.model

data class SplitColorPalette(
    val paymentColor: Int,
    val mainTextColor: Int,
    val infoTextColor: Int,
)
