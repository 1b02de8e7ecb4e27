/*
 * Holds the badge configuration, starting from built-in defaults and replacing them once a polled
 * fetch from the badges API finishes. The first getConfig call starts the fetch on the IO
 * dispatcher and returns the current state at once, so early callers see the fallback. Each
 * outcome is sent to metrics with its elapsed time, and clear cancels the scope.
 */
package com.yandex.pay.widgets.badge.internal.remoteconfig

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.ext.DebugLog
import com.yandex.pay.widgets.badge.internal.di.BadgesScope
import com.yandex.pay.widgets.badge.internal.metrica.BadgesMetrica
import com.yandex.pay.widgets.badge.internal.metrica.events.BadgeEvent
import com.yandex.pay.widgets.badge.internal.network.BadgesApi
import com.yandex.pay.widgets.badge.internal.network.requests.remoteconfig.RemoteConfigDto
import com.yandex.pay.widgets.common.network.polling.polling
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel

@BadgesScope
internal class RemoteConfig(
    coroutineDispatchers: CoroutineDispatchers,
    private val badgesMetrica: BadgesMetrica,
    private val badgesApi: BadgesApi
) {

    /**
     * Written by the IO coroutine and read from callers' threads, so Volatile makes the new state
     * visible without locking.
     */
    @Volatile
    private var configState: RemoteConfigState = fallbackState

    private val configScope = CoroutineScope(SupervisorJob() + coroutineDispatchers.io)

    /**
     * LAZY keeps the fetch from running at construction; start in getConfig launches it at most
     * once, and later calls do nothing.
     */
    private val initDeferred = configScope.async(start = CoroutineStart.LAZY) {
        val begTime = System.currentTimeMillis()

        return@async polling { badgesApi.getRemoteConfig() }.start().also { res ->
            res.onSuccess {
                reportConfigSuccess(begTime, it)
                configState = fromDto(it)
            }.onFailure {
                reportConfigFailure(begTime, it)
                // A failed sync resets the state to the defaults, which leaves the buffer size at
                // 64.
                configState = fallbackState
            }
        }
    }

    private fun reportConfigFailure(begTime: Long, reason: Throwable) {
        DebugLog.d(LOG_TAG, "Config failed :: ${reason.javaClass.simpleName}")

        badgesMetrica.sendEvent(BadgeEvent.ConfigSynced(false, System.currentTimeMillis() - begTime))
    }

    private fun reportConfigSuccess(begTime: Long, data: RemoteConfigDto) {
        DebugLog.d(LOG_TAG, "Config synced :: $data")

        badgesMetrica.sendEvent(
            BadgeEvent.ConfigSynced(true, System.currentTimeMillis() - begTime)
        )
    }

    /**
     * Cancels the scope's job, which stops a running fetch, and any later start cannot run it.
     */
    fun clear() {
        configScope.coroutineContext.cancel()
    }

    fun getConfig(): RemoteConfigState {
        // Lazily kicks off the remote sync; the current state is returned immediately
        initDeferred.start()

        return configState
    }

    companion object {

        private const val LOG_TAG = "RemoteConfig"

        private val fallbackState = RemoteConfigState(
            eventBufferSize = 64
        )

        /**
         * Missing values fall back to the defaults, so a null buffer size yields 64 and 128 yields
         * 128.
         */
        private fun fromDto(dto: RemoteConfigDto) =
            with(fallbackState) {
                RemoteConfigState(
                    eventBufferSize = dto.eventBufferSize ?: eventBufferSize
                )
            }
    }
}
