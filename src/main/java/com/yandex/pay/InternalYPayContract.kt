/*
 * Adapts the AndroidX Activity Result API: createIntent turns YPayContractParams into a launch
 * Intent, and parseResult turns the activity's reply into a YPayResult. Both methods share state
 * through a lazily obtained YPayContractInfoHolder. createIntent stores the params there, reports
 * events, picks a PaymentStrategy from an optional redirection config, and builds that strategy's
 * intent. If building the intent throws, it falls back to an error strategy. parseResult decodes
 * the reply, passes any token to the personalization use case, reports the result and clears the
 * holder. createIntent must run first on the same instance, because it creates that use case.
 */
package com.yandex.pay

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.yandex.pay.data.redirection.RedirectionConfigProvider
import com.yandex.pay.data.redirection.models.RedirectionConfigData
import com.yandex.pay.domain.usecases.UpgradeAndSavePersonalizationTokenUseCase
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.internal.strategy.PaymentStrategyResolver
import com.yandex.pay.internal.strategy.error.ErrorResultStrategy

public class InternalYPayContract(private val lazyHolder: Lazy<*>) :
    ActivityResultContract<YPayContractParams, YPayResult>() {

    /**
     * Assigned in getPaymentStrategy. It stays null when the session, its component or the factory
     * is missing, and then parseResult skips the token step.
     */
    private var personalizationTokenUseCase: UpgradeAndSavePersonalizationTokenUseCase? = null

    /**
     * Recomputed on every access from the holder's current params, so it is null until
     * createIntent stores them.
     */
    private val eventsReporter: PayContractEventsReporter?
        get() = getHolder().params?.paymentSession?.let { paymentSession ->
            paymentSession.sessionComponent()?.payContractEventsReporter
        }

    private fun getHolder(): YPayContractInfoHolder = lazyHolder.value as YPayContractInfoHolder

    private fun getPaymentStrategy(
        context: Context,
        input: YPayContractParams,
        configProvider: RedirectionConfigProvider?,
    ): PaymentStrategy {
        val redirectionConfig: RedirectionConfigData? = configProvider?.tryGetRedirectionConfig()

        // This branch covers both a missing provider and a failed lookup. The resolver still runs,
        // with a null config.
        if (redirectionConfig == null) {
            eventsReporter?.reportRedirectionConfigFailure()
        }

        val personalizationTokenUseCaseFactory =
            getHolder().params?.paymentSession?.sessionComponent()?.personalizationTokenUseCaseFactory
        personalizationTokenUseCase = personalizationTokenUseCaseFactory?.create(context.applicationContext)

        val strategyResolver = PaymentStrategyResolver(context, redirectionConfig)

        return strategyResolver.getSupportedPaymentStrategy(input)
    }

    override fun createIntent(context: Context, input: YPayContractParams): Intent {
        // Stored before anything else, because eventsReporter and the config provider are both
        // read back from the holder.
        getHolder().params = input

        input.paymentData.let {
            if (it is PaymentData.PaymentUrlFlowData) {
                eventsReporter?.reportOrderToken(paymentUrl = it.paymentUrl)
            }
        }

        val params = getHolder().params
        val configProvider = params?.paymentSession as? RedirectionConfigProvider

        val paymentStrategy = getPaymentStrategy(context, input, configProvider)
        eventsReporter?.reportSelectedStrategy(strategy = paymentStrategy)

        // Any exception from the chosen strategy is replaced by the error strategy's intent, so
        // the launch still gets an intent to start.
        try {
            return paymentStrategy.getStartIntent(context, input)
        } catch (e: Exception) {
            return ErrorResultStrategy().getStartIntent(context, input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): YPayResult {
        val result = PaymentStrategy.parseResult(resultCode, intent) { token ->
            personalizationTokenUseCase?.run(token)
        }

        eventsReporter?.reportRedirectionResult(result = result)

        // Cleared only after reporting, because eventsReporter reads the params from the holder.
        getHolder().clearInfo()
        return result
    }
}
