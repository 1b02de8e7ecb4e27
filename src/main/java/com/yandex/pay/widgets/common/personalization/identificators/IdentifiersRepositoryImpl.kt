/*
 * Gathers the identifiers from every provider on the IO dispatcher and caches the merged set until
 * clearCache runs. A read first checks the cache without locking. On a miss it takes the mutex and
 * checks again, so callers that arrive together run the providers only once for each cache fill.
 */
package com.yandex.pay.widgets.common.personalization.identificators

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.widgets.common.model.DeviceIdType
import com.yandex.pay.widgets.common.personalization.identificators.providers.IdentifierProvider
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class IdentifiersRepositoryImpl(
    private val providers: Set<IdentifierProvider>,
    private val dispatchers: CoroutineDispatchers,
) : IdentifiersRepository {

    private val cacheLock = Mutex()

    /**
     * Volatile so that the lock-free read in getIds sees a set that another thread wrote while
     * holding the mutex.
     */
    @Volatile
    private var cached: Set<DeviceIdType>? = null

    override suspend fun getIds(): Set<DeviceIdType> = withContext(dispatchers.io) {
        cached?.let { return@withContext it }

        cacheLock.withLock {
            // Another caller may have filled the cache while this one waited for the lock
            cached?.let { return@withContext it }

            val ids = mutableListOf<DeviceIdType>()
            providers.forEach { provider ->
                ids.addAll(provider.getIdentifiers())
            }
            // Converting to a set drops any identifier that more than one provider reports.
            val result = ids.toSet()
            cached = result

            return@withContext result
        }
    }

    override suspend fun clearCache() {
        cacheLock.withLock {
            cached = null
        }
    }
}
