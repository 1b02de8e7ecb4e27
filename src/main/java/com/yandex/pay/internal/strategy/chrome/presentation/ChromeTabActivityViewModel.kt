/*
 * Runs a redirect payment screen as a state machine that moves from WaitRedirectId to
 * WaitRedirectApp to WaitPaymentResult to ReturnResult. Each onActivityStarted call cancels the
 * previous dispatch and acts on the current state. It either requests a redirect id and then emits
 * OpenRedirectApp, or polls the payment status and stores the mapped YPayResult. The host moves
 * the machine forward by calling onAccountManagerOpen or onChromeTabOpen after it opens the web
 * flow. onActivityCreated must come before the first start, because both use cases read the
 * paymentUrl it sets.
 */
package com.yandex.pay.internal.strategy.chrome.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.pay.OrderId
import com.yandex.pay.YPayResult
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.ext.DebugLog
import com.yandex.pay.data.network.pay.models.redirect.SimplifiedPaymentStatus
import com.yandex.pay.domain.usecases.CreateRedirectIdUseCase
import com.yandex.pay.domain.usecases.PollPaymentUrlMetaInfoUseCase
import com.yandex.pay.internal.strategy.chrome.analytics.events.WebStrategyEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class ChromeTabActivityViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val createRedirectIdUseCase: CreateRedirectIdUseCase,
    private val pollPaymentUrlMetaInfoUseCase: PollPaymentUrlMetaInfoUseCase,
    private val metrica: Metrica?
) : ViewModel() {
    private val _state = MutableStateFlow<ChromeTabActivityState>(ChromeTabActivityState.WaitRedirectId)
    /**
     * replay = 1 lets a collector that subscribes after an emission, for example a recreated
     * activity, still receive the latest event.
     */
    private val _events = MutableSharedFlow<ChromeTabActivityEvent>(replay = 1)
    internal val state = _state.asStateFlow()
    internal val events = _events.asSharedFlow()

    /**
     * Only the first start is the initial launch; every later start is reported as a return from
     * the web that did not come through a deep link.
     */
    private var isFirstActivityStart = true
    /**
     * Stays empty until onActivityCreated sets it.
     */
    private var paymentUrl = ""
    private var stateJob: Job? = null
    private var redirectIdJob: Job? = null
    private var pollingJob: Job? = null

    /**
     * The state is switched before polling, so a restart during the wait goes straight to
     * pollPaymentStatus instead of reopening the redirect app.
     */
    private suspend fun startPollingPaymentStatus() {
        _state.emit(ChromeTabActivityState.WaitPaymentResult)
        pollPaymentStatus()
    }

    private fun pollPaymentStatus() {
        // Cancelling the earlier job keeps at most one poll running when the activity restarts
        // repeatedly.
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            val paymentMetaInfo = pollPaymentUrlMetaInfoUseCase.execute(paymentUrl)
                .first()

            // Only SUCCESS yields Success, with an empty order id; FAILED yields Failure, and both
            // PENDING and a null meta info yield Cancelled.
            val result = when (paymentMetaInfo?.lastTransactionStatus) {
                SimplifiedPaymentStatus.SUCCESS -> YPayResult.Success(OrderId(""), null)
                SimplifiedPaymentStatus.FAILED -> YPayResult.Failure("transaction error", null)
                SimplifiedPaymentStatus.PENDING -> YPayResult.Cancelled
                null -> YPayResult.Cancelled
            }
            _state.emit(ChromeTabActivityState.ReturnResult(result))
        }
    }

    private fun createRedirectId() {
        redirectIdJob?.cancel()
        redirectIdJob = viewModelScope.launch {
            // The redirect id is only logged and sent to metrica; the rest of the flow just waits
            // for this call to finish.
            val redirectId = createRedirectIdUseCase.execute(paymentUrl)
                .first()
            DebugLog.d(LOG_TAG, "Got redirect id: ${redirectId?.value}")
            metrica?.send(WebStrategyEvent.GotRedirectId(redirectId?.value))
            _events.emit(ChromeTabActivityEvent.OpenRedirectApp)
        }
    }

    private fun reportReturnFromWeb(byDeepLink: Boolean) {
        metrica?.send(WebStrategyEvent.ReturnFromWeb(byDeepLink))
    }

    fun onActivityCreated(shortUrl: String) {
        this.paymentUrl = shortUrl
    }

    fun onActivityStarted() {
        if (!isFirstActivityStart) reportReturnFromWeb(false)
        isFirstActivityStart = false
        stateJob?.cancel()
        // In ReturnResult nothing is dispatched, because the result is already in state for the
        // activity to read.
        stateJob = viewModelScope.launch {
            when (_state.value) {
                is ChromeTabActivityState.WaitRedirectId -> createRedirectId()
                is ChromeTabActivityState.WaitRedirectApp -> startPollingPaymentStatus()
                is ChromeTabActivityState.WaitPaymentResult -> pollPaymentStatus()
                is ChromeTabActivityState.ReturnResult -> {}
            }
        }
    }

    fun onNewIntent() {
        reportReturnFromWeb(true)
    }

    /**
     * The state is set directly without an event, so only the next onActivityStarted starts
     * polling.
     */
    fun onAccountManagerOpen() {
        metrica?.send(WebStrategyEvent.OpenAccountManager)
        _state.value = ChromeTabActivityState.WaitRedirectApp
    }

    fun onChromeTabOpen() {
        metrica?.send(WebStrategyEvent.OpenChromeTab)
        _state.value = ChromeTabActivityState.WaitRedirectApp
    }

    fun goToPayment() {
        // Cancelling the pending id request stops it from emitting a second OpenRedirectApp after
        // the one emitted here.
        redirectIdJob?.cancel()
        _events.tryEmit(ChromeTabActivityEvent.OpenRedirectApp)
    }

    /**
     * The state is left untouched, so a later onActivityStarted resumes from the same step.
     */
    fun clear() {
        stateJob?.cancel()
        stateJob = null
        pollingJob?.cancel()
        pollingJob = null
        redirectIdJob?.cancel()
        redirectIdJob = null
    }

    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<ChromeTabActivityViewModel>

    private companion object {
        const val LOG_TAG = "YPayRedirect"
    }
}
