/*
 * Reads the personalization token from encrypted shared preferences on the IO dispatcher and keeps
 * it in memory after it is found. getToken checks the volatile cache without locking first and
 * takes the mutex only on a miss.
 */
package com.yandex.pay.widgets.common.personalization.personalizationToken.storage

import android.content.Context
import android.content.SharedPreferences
import com.yandex.pay.core.models.LongPersonalizationToken
import com.yandex.pay.core.utils.ExternalEncryptedSpFactory
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Класс для хранения и предоставления персонального пользовательского токена
 */
internal class PrefsTokenProviderImpl(
    appContext: Context,
    private val dispatchers: CoroutineDispatchers,
) : PersonalizationTokenProvider {
    /**
     * The preferences are created on first use, which happens inside getToken on the IO
     * dispatcher.
     */
    private val encryptedSP: SharedPreferences by lazy { ExternalEncryptedSpFactory.create(appContext) }
    private val cacheLock = Mutex()

    /** Закэшированный токен */
    @Volatile
    private var cachedToken: LongPersonalizationToken? = null

    override suspend fun getToken(): LongPersonalizationToken? {
        return withContext(dispatchers.io) {
            // Быстрый путь без блокировки
            cachedToken?.let { return@withContext it }
            // The cache is checked again under the lock, so concurrent first calls read
            // preferences only once. A missing token leaves the cache null, so later calls read
            // storage again until a value appears.
            cacheLock.withLock {
                cachedToken ?: encryptedSP
                    .getString(USER_TOKEN_KEY, null)
                    ?.let(::LongPersonalizationToken)
                    .also { cachedToken = it }
            }
        }
    }

    private companion object {
        private const val USER_TOKEN_KEY = "UserToken"
    }
}
