/*
 * Fetches the redirection configuration for the session's merchant and turns the network response
 * into domain data. run sends the merchant id to the API and maps the response only when it is
 * non-null. Feature names become feature flags, and each host-app DTO is converted one to one.
 */
package com.yandex.pay.domain.usecases

import com.yandex.pay.SessionConfig
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.network.models.features.FeatureFlag
import com.yandex.pay.data.network.mobpayment.MobilePaymentApiImpl
import com.yandex.pay.data.network.mobpayment.models.redirection.HostAppDto
import com.yandex.pay.data.network.mobpayment.models.redirection.RedirectionConfigResponseDto
import com.yandex.pay.data.redirection.models.HostApp
import com.yandex.pay.data.redirection.models.RedirectionConfigData
import com.yandex.pay.data.redirection.models.RedirectionStrategy
import kotlinx.coroutines.Dispatchers

internal class GetRedirectionConfigUseCase(
    private val api: MobilePaymentApiImpl,
    private val config: SessionConfig,
) : UseCase<Unit, RedirectionConfigData?>(Dispatchers.Default) {

    /**
     * When the API returns null, the safe call skips mapping and the use case returns null.
     */
    override suspend fun run(params: Unit): RedirectionConfigData? =
        api.getRedirectionConfig(config.merchantId.value)?.toRedirectionConfig()

    /**
     * Collecting the flags into a set means duplicate feature names give a single flag, while host
     * apps keep their order and count.
     */
    private fun RedirectionConfigResponseDto.toRedirectionConfig() =
        RedirectionConfigData(
            requiredFeatureFlags = features.map { FeatureFlag(it.name) }.toSet(),
            hostApps = hostApps.map { it.toHostApp() },
            chromeTabEnabled = chromeTabEnabled
        )

    /**
     * Every field is copied unchanged except the strategy string, which is parsed by
     * RedirectionStrategy.fromString.
     */
    private fun HostAppDto.toHostApp() =
        HostApp(
            minPaySdkVersion = minPaySdkVersion,
            minAmSdkVersion = minAmSdkVersion,
            packageName = packageName,
            fingerprints = fingerprints,
            redirectionStrategy = RedirectionStrategy.fromString(redirectionStrategy)
        )
}
