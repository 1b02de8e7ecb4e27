/*
 * Loads the widgets' remote configuration once in the background and gives callers a complete
 * config. Building the object starts an async job on the io dispatcher. The job polls the API,
 * sends the sync time to metrics, and then writes either the response merged with built-in
 * defaults or the defaults alone into a state flow that starts as Loading. getConfig waits for
 * that job, then returns the first Loaded value, or the defaults on any error. A pending load
 * cancelled by clear leaves getConfig returning the defaults.
 */
package com.yandex.pay.widgets.info.internal.remoteconfig

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.ext.DebugLog
import com.yandex.pay.widgets.common.network.polling.polling
import com.yandex.pay.widgets.info.internal.di.WidgetsScope
import com.yandex.pay.widgets.info.internal.metrica.WidgetsMetrica
import com.yandex.pay.widgets.info.internal.metrica.events.WidgetEvent
import com.yandex.pay.widgets.info.internal.network.WidgetsApi
import com.yandex.pay.widgets.info.internal.network.requests.model.LocalizedText
import com.yandex.pay.widgets.info.internal.network.requests.remoteconfig.RemoteConfigDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

@WidgetsScope
internal class RemoteConfig(
    coroutineDispatchers: CoroutineDispatchers,
    private val widgetsApi: WidgetsApi,
    private val metrica: WidgetsMetrica,
) {

    private val configScope = CoroutineScope(SupervisorJob() + coroutineDispatchers.io)

    private val configState = MutableStateFlow<RemoteConfigState>(RemoteConfigState.Loading)

    /**
     * The job starts when the object is built, not on the first getConfig call. begTime is taken
     * before polling, so syncTimeMs covers the whole polling run.
     */
    private val initDeferred = configScope.async {
        val begTime = System.currentTimeMillis()
        polling {
            widgetsApi.getRemoteConfig()
        }.start()
            .onSuccess { dto ->
                reportConfigSuccess(begTime, dto)
                configState.emit(dto.withFallback(fallbackState))
            }
            .onFailure { t ->
                reportConfigFailure(begTime, t)
                configState.emit(fallbackState)
            }
    }

    private fun reportConfigFailure(
        begTime: Long,
        reason: Throwable
    ) {
        DebugLog.d(LOG_TAG, "Config failed :: ${reason.javaClass.simpleName}")
        metrica.sendEvent(
            WidgetEvent.ConfigSynced(
                isSuccess = false,
                syncTimeMs = System.currentTimeMillis() - begTime
            )
        )
    }

    private fun reportConfigSuccess(
        begTime: Long,
        data: RemoteConfigDto
    ) {
        DebugLog.d(LOG_TAG, "Config synced :: $data")
        metrica.sendEvent(
            WidgetEvent.ConfigSynced(
                isSuccess = true,
                syncTimeMs = System.currentTimeMillis() - begTime
            )
        )
    }

    /**
     * Each null field takes the fallback's value, and the fallback's credlimText is null, so a
     * missing credlimText stays null. Example: moreInfoLink null and plusPointsGift 10 give the
     * fallback link, 10 and the response's credlimText.
     */
    private fun RemoteConfigDto.withFallback(fallback: RemoteConfigState.Loaded) : RemoteConfigState.Loaded {
        return RemoteConfigState.Loaded(
            moreInfoLink = moreInfoLink ?: fallback.moreInfoLink,
            plusPointsGift = plusPointsGift ?: fallback.plusPointsGift,
            credlimText = credlimText ?: fallback.credlimText,
        )
    }

    fun clear() {
        configScope.coroutineContext.cancel()
    }

    suspend fun getConfig(): RemoteConfigState.Loaded {
        try {
            // After the await, configState already holds a Loaded value, so first() returns at
            // once. If clear cancelled the job, await throws and the catch returns the defaults.
            initDeferred.await()
            return configState
                .mapNotNull { it as? RemoteConfigState.Loaded }
                .first()
        } catch (t: Throwable) {
            return fallbackState
        }
    }

    private companion object {

        private const val LOG_TAG = "RemoteConfig"

        val fallbackState = RemoteConfigState.Loaded(
            moreInfoLink = "https://pay.example/",
            plusPointsGift = 7L,
            credlimText = null
        )
    }

}
