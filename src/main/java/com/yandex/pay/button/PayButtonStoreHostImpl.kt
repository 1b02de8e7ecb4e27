/*
 * Drives a pay button's state store: it loads cashback and available payment methods into the
 * button's personalization, reports button events to metrics, and turns a click into a contract
 * launch once payment parameters arrive. A click and a launch call meet through a conflated
 * channel: launch puts parameters in, and the click intent waits up to TIMEOUT for them while the
 * button shows LOADING. On timeout the bound launcher gets a failure result and the button shows
 * ERROR before returning to CONTENT. On success the contract is launched and the button returns to
 * CONTENT after LOADING_DELAY. bindLauncher must be called first, or a launch only logs an error.
 */
package com.yandex.pay.button

import android.util.Log

import com.yandex.pay.PaymentMethodType
import com.yandex.pay.YPayActionLauncher
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YPayResult
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.time.TimeMark
import com.yandex.pay.core.network.utils.markNow
import com.yandex.pay.data.publicdata.PublicDataInteractor
import com.yandex.pay.domain.usecases.ButtonCashbackUseCase
import com.yandex.pay.metrica.PayButtonEvent
import com.yandex.pay.wigets.button.YPayButtonSideEffect
import com.yandex.pay.wigets.button.YPayButtonState
import com.yandex.pay.wigets.button.models.ContentWidthLevel
import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme
import com.yandex.pay.wigets.button.properties.YPayButtonPersonalization

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

internal class PayButtonStoreHostImpl(
    buttonScope: CoroutineScope,
    storeConfig: StoreConfig,
    private val metrica: Metrica,
    private val buttonCashbackUseCase: ButtonCashbackUseCase,
    private val publicDataInteractor: PublicDataInteractor,
    private val merchantData: MerchantData
) : PayButtonStoreHost {

    override val store: Store<YPayButtonState, YPayButtonSideEffect> =
        store(YPayButtonState.defaultState, buttonScope, storeConfig)

    /**
     * Starts as card plus split; loadPersonalizedData narrows it to the methods that are also
     * available.
     */
    override var selectedPaymentMethods: List<PaymentMethodType> =
        listOf(PaymentMethodType.CARD, PaymentMethodType.SPLIT)

    /**
     * Filled only by loadPersonalizedData, so until then split counts as unavailable and
     * compliance is checked against an empty list.
     */
    private var availablePaymentMethods: List<PaymentMethodType> = emptyList()
    private var payLauncher: YPayActionLauncher? = null

    /**
     * Conflated, so only the newest parameters are kept: two launch calls before a click leave
     * only the second. Parameters sent while no click is waiting stay buffered and are taken by
     * the next click.
     */
    private val parameterChannel = Channel<YPayContractParams>(Channel.CONFLATED)

    override fun bindLauncher(yPayLauncher: YPayActionLauncher) {
        this.payLauncher = yPayLauncher
    }

    override fun launch(parameters: YPayContractParams) {
        // trySend on a conflated channel never suspends; it replaces any value not yet received.
        parameterChannel.trySend(parameters)
    }

    override fun loadPersonalizedData() {
        intent {
            val cashbackAmount = buttonCashbackUseCase.execute(Unit)

            val nonParsedTypes = publicDataInteractor.getAvailablePaymentMethods()
            // Every raw value other than SPLIT or SPLIT_SBP becomes CARD, so ["CARD", "SPLIT_SBP",
            // "SBP"] maps to [CARD, SPLIT, CARD].
            availablePaymentMethods = nonParsedTypes.map { it.toPaymentMethodType() }
            // intersect keeps the order of the available list and drops duplicates: [CARD, SPLIT,
            // CARD] with {CARD, SPLIT} gives [CARD, SPLIT], while a card-only list removes SPLIT
            // from the selection.
            selectedPaymentMethods = (availablePaymentMethods intersect selectedPaymentMethods.toSet()).toList()

            reducer {
                state.copy(
                    personalizationConfig = YPayButtonPersonalization(
                        cashback = cashbackAmount?.value?.toYPayButtonCashBack(),
                        hasSplit = isSplitAvailable(),
                    )
                )
            }
        }
    }

    override fun onAttach(
        colorScheme: YPayButtonColorScheme,
        sizeRange: ContentWidthLevel,
        isDarkMode: Boolean
    ) {
        metrica.send(
            PayButtonEvent.Shown(
                theme = colorScheme.toMetrica(isDarkMode),
                size = sizeRange.toMetrica()
            )
        )
    }

    override fun onButtonClick() {
        metrica.send(PayButtonEvent.Click)
        // The mark is taken at the click, before the intent runs, and both reported timings are
        // measured from it.
        val buttonClickMark = markNow()

        intent {

            reducer { state.copy(contentState = YPayButtonState.ContentState.LOADING) }

            // Suspends for up to TIMEOUT (10 s); null means no parameters arrived in time.
            val contractParameters = waitContractParams()

            if (contractParameters == null) {
                processTimeout()
            } else {
                metrica.send(
                    PayButtonEvent.DataReceiving.DataReceived(
                        data = contractParameters.paymentData,
                        time = buttonClickMark.elapsedNow().inWholeMilliseconds
                    )
                )
                processParameters(contractParameters, buttonClickMark)
            }
        }
    }

    override fun onPersonalizationFinished(
        colorScheme: YPayButtonColorScheme,
        sizeRange: ContentWidthLevel,
        state: YPayButtonState,
        isDarkMode: Boolean
    ) {
        metrica.send(
            PayButtonEvent.PersonalizationFinished(
                theme = colorScheme.toMetrica(isDarkMode),
                size = sizeRange.toMetrica(),
                type = state.contentState.toMetrica(),
                hasSplit = state.personalizationConfig.hasSplit,
                isCashBackShown = state.hasCashback(),
                cashBackAmount = state.personalizationConfig.cashback?.value
            )
        )
    }

    override fun reportLogicError(message: String) {
        metrica.reportLogicError(message)
    }

    private suspend inline fun processParameters(params: YPayContractParams, startTime: TimeMark) {
        // A failed compliance check only sends a metrics event; the contract is still launched.
        checkParametersCompliance(params)

        metrica.send(
            PayButtonEvent.ContractLaunchFromButton(
                time = startTime.elapsedNow().inWholeMilliseconds
            )
        )
        launchContract(params)
        // After the launch the button stays LOADING for 800 ms before going back to CONTENT.
        delay(LOADING_DELAY)
        reduceUserInformationState()
    }

    private suspend fun waitContractParams(): YPayContractParams? {
        // withTimeoutOrNull cancels the pending receive and returns null instead of throwing when
        // the time runs out.
        return withTimeoutOrNull(TIMEOUT) { parameterChannel.receive() }
    }

    private fun launchContract(parameters: YPayContractParams) {
        // With no bound launcher nothing is launched and only an error is logged, yet the caller
        // still moves the button back to CONTENT after the delay.
        payLauncher?.launch(parameters) ?: Log.e(
            TAG_LAUNCHER,
            "Please, bind YPayButton with the payment session via paymentSession::bindTo function"
        )
    }

    private suspend fun IntentContext<YPayButtonState, YPayButtonSideEffect>.processTimeout() {
        // The caller receives a failure result right away, before any late parameters are dropped.
        payLauncher?.onResult(YPayResult.Failure(MESSAGE_TIMEOUT_DATA, null))
        // Drops parameters that already arrived after the timeout, without waiting for more
        parameterChannel.tryReceive()

        metrica.send(PayButtonEvent.DataReceiving.DataReceiveTimeout)
        showButtonError()
    }

    private fun checkParametersCompliance(params: YPayContractParams) {
        with(PaymentTypeValidator()) {
            // On failure the event carries the merchant id, both method lists and the payment
            // type, so the mismatch can be traced.
            if (!validate(availablePaymentMethods, selectedPaymentMethods)) {
                metrica.send(
                    PayButtonEvent.DataReceiving.PaymentMethodsComplianceError(
                        merchantId = merchantData.id.value,
                        selectedPaymentMethods = selectedPaymentMethods.map { it.toMetrica() },
                        availablePaymentMethods = availablePaymentMethods.map { it.toMetrica() },
                        paymentType = params.paymentData.toMetrica()
                    )
                )
            }
        }
    }

    private fun isSplitAvailable() = availablePaymentMethods.contains(PaymentMethodType.SPLIT)

    /**
     * Maps the raw strings returned by publicDataInteractor; both split variants collapse into one
     * SPLIT type.
     */
    private fun String.toPaymentMethodType() = when (this) {
        SPLIT, SPLIT_SBP -> PaymentMethodType.SPLIT
        else -> PaymentMethodType.CARD
    }

    private suspend fun IntentContext<YPayButtonState, YPayButtonSideEffect>.showButtonError() {
        reducer { state.copy(contentState = YPayButtonState.ContentState.ERROR) }
        // ERROR stays visible for TIME_ERROR_STATE (3 s) before the normal content returns.
        delay(TIME_ERROR_STATE)
        reduceUserInformationState()
    }

    private fun reduceUserInformationState() {
        // Opens its own intent because it is called from processParameters, which has no
        // IntentContext receiver to reduce with.
        intent {
            reducer { state.copy(contentState = YPayButtonState.ContentState.CONTENT) }
        }
    }

    private companion object {
        const val TIME_ERROR_STATE = 3000L
        const val TIMEOUT = 10000L
        const val TAG_LAUNCHER = "YPayLauncher"
        const val SPLIT = "SPLIT"
        const val SPLIT_SBP = "SPLIT_SBP"
        const val MESSAGE_TIMEOUT_DATA = "Timeout. YPayContractParams was not provided"
        const val LOADING_DELAY = 800L
    }
}
