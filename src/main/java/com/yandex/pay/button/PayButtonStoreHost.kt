/*
 * Joins the MVI StoreHost for YPayButtonState and YPayButtonSideEffect with YPayButtonLauncher, so
 * the button's state and one-time effects live in one Store. The launcher to use is set through
 * bindLauncher. onAttach receives the button's colour scheme, width level and dark mode.
 * onPersonalizationFinished receives the same values plus the personalised state. Logic errors are
 * reported by message alone.
 */
package com.yandex.pay.button

import com.yandex.pay.PaymentMethodType
import com.yandex.pay.YPayActionLauncher
import com.yandex.pay.YPayButtonLauncher
import com.yandex.pay.core.mvi.components.StoreHost
import com.yandex.pay.wigets.button.YPayButtonSideEffect
import com.yandex.pay.wigets.button.YPayButtonState
import com.yandex.pay.wigets.button.models.ContentWidthLevel
import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme

/**
 * The pay button's logic: its personalised state, its click and the metrica of both.
 */
internal interface PayButtonStoreHost : StoreHost<YPayButtonState, YPayButtonSideEffect>, YPayButtonLauncher {

    var selectedPaymentMethods: List<PaymentMethodType>

    fun bindLauncher(yPayLauncher: YPayActionLauncher)

    fun loadPersonalizedData()

    fun onAttach(buttonColorScheme: YPayButtonColorScheme, buttonLevel: ContentWidthLevel, isDarkMode: Boolean)

    fun onButtonClick()

    fun onPersonalizationFinished(
        buttonColorScheme: YPayButtonColorScheme,
        buttonLevel: ContentWidthLevel,
        personalizationState: YPayButtonState,
        isDarkMode: Boolean,
    )

    fun reportLogicError(message: String)
}
