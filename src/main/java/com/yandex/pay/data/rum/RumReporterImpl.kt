/*
 * setUid and sendEvent may run on different threads, so each event reads the config once into a
 * local and logs a consistent snapshot.
 */
package com.yandex.pay.data.rum

import android.util.Log
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.MetricaUid
import com.yandex.pay.core.analytics.api.RumReporter
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext

/**
 * Reports signal events for RUM. The code names no RUM endpoint, so each event is written to the
 * log with the RUM project, page and user.
 */
internal class RumReporterImpl(
    private val dispatchers: CoroutineDispatchers,
) : RumReporter {

    /**
     * Volatile makes a config replaced by setUid visible to io threads, and copy keeps every other
     * field unchanged.
     */
    @Volatile
    private var config: RumReporterConfig = RumReporterConfig.defaultConfig

    override fun setUid(uid: MetricaUid?) {
        // A null uid clears the uid in the config.
        config = config.copy(uid = uid?.value)
    }

    override suspend fun sendEvent(event: Event, baseParams: Map<String, String>): Result<Unit> =
        withContext(dispatchers.io) {
            // runCatching turns any failure while logging into a failed Result instead of throwing
            // into the caller.
            runCatching {
                val rum = config
                Log.i(TAG, "${rum.project}/${rum.page} ${rum.environment} uid=${rum.uid} ${event.name} $baseParams")
                Unit
            }
        }

    private companion object {
        const val TAG = "YPayRum"
    }
}
