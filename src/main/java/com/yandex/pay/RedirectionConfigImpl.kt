/*
 * Fetches the redirection config once in the background as soon as the object is built, and lets
 * callers read it or suspend until loading ends. The init coroutine stores the result in a
 * volatile field and then raises a flag that waitForLoadingFinished waits on.
 */
package com.yandex.pay

import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.data.redirection.RedirectionConfig
import com.yandex.pay.data.redirection.models.RedirectionConfigData
import com.yandex.pay.domain.usecases.GetRedirectionConfigUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class RedirectionConfigImpl(
    private val coroutineScopes: CoroutineScopes,
    private val getRedirectionConfigUseCase: GetRedirectionConfigUseCase
) : RedirectionConfig {
    @Volatile
    private var loadedConfig: RedirectionConfigData? = null

    private val isLoadingFinished = MutableStateFlow(false)

    init {
        loadRedirectionConfig()
    }

    private fun loadRedirectionConfig() {
        coroutineScopes.appScope.launch {
            // Both the fetch and the wait are capped at 500 ms × 3 = 1500 ms; on timeout or three
            // null results the config stays null.
            loadedConfig = withTimeoutOrNull(SYNC_TIMEOUT_MS_DEFAULT * RETRY_ATTEMPTS) {
                fetchRedirectionConfig()
            }
            // Set whether or not a config was found, so waiters resume as soon as the attempt
            // ends.
            isLoadingFinished.value = true
        }
    }

    private suspend fun fetchRedirectionConfig(): RedirectionConfigData? {
        for (i in 0 until RETRY_ATTEMPTS) {
            val result = getRedirectionConfigUseCase.execute(Unit)
            if (result != null) return result
        }
        return null
    }

    override val redirectionConfig: RedirectionConfigData?
        get() = loadedConfig

    override suspend fun waitForLoadingFinished() {
        withTimeoutOrNull(SYNC_TIMEOUT_MS_DEFAULT * RETRY_ATTEMPTS) {
            isLoadingFinished.filter { it }.first()
        }
    }

    companion object {
        private const val SYNC_TIMEOUT_MS_DEFAULT = 500L
        private const val RETRY_ATTEMPTS = 3
    }
}
