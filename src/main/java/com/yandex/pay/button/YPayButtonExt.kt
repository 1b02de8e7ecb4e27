/*
 * Maps button widget state to checkout string resource ids and to fixed lowercase strings. The six
 * ContentWidthLevel mappers are read in subtitle and title pairs by CheckoutAdaptiveConfigurator,
 * one pair per combination of split and cashback, where a null id hides the text view. The
 * toMetrica overloads turn color scheme, width level, content state, payment method type and
 * payment data into such strings.
 */
package com.yandex.pay.button

import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentMethodType
import com.yandex.pay.widgets.button.R
import com.yandex.pay.wigets.button.YPayButtonState
import com.yandex.pay.wigets.button.models.ContentWidthLevel
import com.yandex.pay.wigets.button.properties.YPayButtonCashback
import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme

/**
 * A null cashback returns false, and only the exact string "0" counts as none, so "0.0" or "00"
 * still returns true.
 */
internal fun YPayButtonState.hasCashback(): Boolean {
    val cashback = personalizationConfig.cashback
    return cashback != null && cashback.value != "0"
}

/**
 * Every checkout mapper returns null at MIN, so the narrowest button shows neither subtitle nor
 * title; here MAX uses the longer cashback wording from the core strings resources.
 */
internal fun ContentWidthLevel.toCheckoutCashbackAndSplitSubtitle(): Int? {
    return when (this) {
        ContentWidthLevel.MIN -> null
        ContentWidthLevel.MEDIUM -> R.string.ypay_n_points_or_in_split
        ContentWidthLevel.MAX -> com.yandex.pay.core.strings.R.string.ypay_cashback_n_points_or_in_split
    }
}

internal fun ContentWidthLevel.toCheckoutCashbackAndSplitTitle(): Int? {
    return when (this) {
        ContentWidthLevel.MIN -> null
        ContentWidthLevel.MEDIUM -> com.yandex.pay.core.strings.R.string.ypay_payment_button_checkout_title_short
        ContentWidthLevel.MAX -> com.yandex.pay.core.strings.R.string.ypay_payment_button_checkout_title_long
    }
}

/**
 * Cashback-only and split-only subtitles use the same string for MEDIUM and MAX.
 */
internal fun ContentWidthLevel.toCheckoutCashbackOnlySubtitle(): Int? {
    return when (this) {
        ContentWidthLevel.MIN -> null
        ContentWidthLevel.MEDIUM -> R.string.ypay_cashback_img_n
        ContentWidthLevel.MAX -> R.string.ypay_cashback_img_n
    }
}

/**
 * Same mapping as the cashback-and-split and split-only titles: short at MEDIUM, long at MAX.
 */
internal fun ContentWidthLevel.toCheckoutCashbackOnlyTitle(): Int? {
    return when (this) {
        ContentWidthLevel.MIN -> null
        ContentWidthLevel.MEDIUM -> com.yandex.pay.core.strings.R.string.ypay_payment_button_checkout_title_short
        ContentWidthLevel.MAX -> com.yandex.pay.core.strings.R.string.ypay_payment_button_checkout_title_long
    }
}

internal fun ContentWidthLevel.toCheckoutSplitOnlySubtitle(): Int? {
    return when (this) {
        ContentWidthLevel.MIN -> null
        ContentWidthLevel.MEDIUM -> R.string.ypay_img_in_split
        ContentWidthLevel.MAX -> R.string.ypay_img_in_split
    }
}

internal fun ContentWidthLevel.toCheckoutSplitOnlyTitle(): Int? {
    return when (this) {
        ContentWidthLevel.MIN -> null
        ContentWidthLevel.MEDIUM -> com.yandex.pay.core.strings.R.string.ypay_payment_button_checkout_title_short
        ContentWidthLevel.MAX -> com.yandex.pay.core.strings.R.string.ypay_payment_button_checkout_title_long
    }
}

/**
 * SYSTEM resolves through isDarkMode, so the result is always "light" or "dark"; for example,
 * SYSTEM with true gives "dark".
 */
internal fun YPayButtonColorScheme.toMetrica(isDarkMode: Boolean): String {
    return when (this) {
        YPayButtonColorScheme.SYSTEM -> if (isDarkMode) "dark" else "light"
        YPayButtonColorScheme.LIGHT -> "light"
        YPayButtonColorScheme.DARK -> "dark"
    }
}

/**
 * Wraps the string as given, with no parsing or check.
 */
internal fun String.toYPayButtonCashBack(): YPayButtonCashback {
    return YPayButtonCashback(this)
}

internal fun ContentWidthLevel.toMetrica(): String {
    return when (this) {
        ContentWidthLevel.MIN -> "min"
        ContentWidthLevel.MEDIUM -> "medium"
        ContentWidthLevel.MAX -> "max"
    }
}

internal fun YPayButtonState.ContentState.toMetrica(): String {
    return when (this) {
        YPayButtonState.ContentState.CONTENT -> "personalized"
        YPayButtonState.ContentState.LOADING -> "loading"
        YPayButtonState.ContentState.ERROR -> "error"
    }
}

internal fun PaymentMethodType.toMetrica(): String {
    return when (this) {
        PaymentMethodType.CARD -> "card"
        PaymentMethodType.SPLIT -> "split"
    }
}

/**
 * This when has no else, so adding a PaymentData subtype stops compilation until it gets its own
 * label.
 */
internal fun PaymentData.toMetrica(): String {
    return when (this) {
        is PaymentData.PaymentUrlFlowData -> "url"
    }
}
