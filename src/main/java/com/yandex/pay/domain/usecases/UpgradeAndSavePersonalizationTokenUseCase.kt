/*
 * Upgrades a personalization token through the pay API and saves the returned token in encrypted
 * shared preferences. run returns at once because it launches the work on the application scope
 * with the IO dispatcher. It first cancels an earlier job that is still active. A factory
 * interface creates instances from an application context.
 */
package com.yandex.pay.domain.usecases

import android.content.Context
import android.content.SharedPreferences
import com.yandex.pay.core.network.models.UpgradeTokenRequestDto
import com.yandex.pay.core.utils.ExternalEncryptedSpFactory
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.data.network.pay.PayApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class UpgradeAndSavePersonalizationTokenUseCase(
    appContext: Context,
    private val scopes: CoroutineScopes,
    private val dispatchers: CoroutineDispatchers,
    private val payApi: PayApi,
) {
    /**
     * This keeps the latest launched job so the next call to run can cancel it.
     */
    private var runJob: Job? = null
    private val encryptedSp: SharedPreferences = ExternalEncryptedSpFactory.create(appContext)

    fun run(params: String) {
        runJob?.takeIf { it.isActive }?.cancel()

        // If the API returns null or the response has no token, the launch ends without touching
        // storage, so any stored token stays.
        runJob = scopes.appScope.launch(dispatchers.io) {
            val token = payApi
                .upgradePersonalizationToken(UpgradeTokenRequestDto(params))
                ?.token ?: return@launch

            with(encryptedSp.edit()) {
                putString("UserToken", token)
                // commit writes synchronously, and this block already runs on the IO dispatcher.
                commit()
            }
        }
    }

    /**
     * The context is supplied at creation because the constructor needs it to open the encrypted
     * preferences.
     */
    internal interface UseCaseFactory {
        fun create(appContext: Context): UpgradeAndSavePersonalizationTokenUseCase
    }
}
