/*
 * Reads credlimText from remote config on the io dispatcher and resolves it, returning null when
 * credlimText is null.
 */
package com.yandex.pay.widgets.info.internal.domain

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.widgets.info.internal.domain.utils.resolve
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfig
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfigState
import kotlinx.coroutines.withContext

internal class GetCredLimUseCase(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val remoteConfig: RemoteConfig,
) {
    suspend operator fun invoke(): String? = withContext(coroutineDispatchers.io) {
        // The config must already be Loaded; any other RemoteConfigState makes this cast throw
        // ClassCastException out of invoke.
        val values = remoteConfig.getConfig() as RemoteConfigState.Loaded
        values.credlimText?.resolve()
    }
}
