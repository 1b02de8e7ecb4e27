/*
 * Decides whether an installed account-manager host app can serve a payment and, if it can, builds
 * an AccountManagerStrategy for it. Apps that handle the pay intent are queried once, when the
 * provider is constructed. getStrategy then matches a configured HostApp against that list,
 * checking its enabled state, metadata keys, signing fingerprints and internal version, and then
 * reads the client id from this app's own metadata. Any rejection, or an exception during the host
 * check, gives null so the caller can try the next host app.
 */
package com.yandex.pay.internal.strategy.accountmanager

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.text.TextUtils
import com.yandex.pay.core.utils.ext.DebugLog
import com.yandex.pay.core.utils.ext.getApplicationInfoCompat
import com.yandex.pay.core.utils.ext.getIntentActivitiesCompat
import com.yandex.pay.data.redirection.models.HostApp
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.internal.strategy.accountmanager.utils.AmHostInfo
import com.yandex.pay.internal.strategy.utils.StrategyUtils

internal class AccountManagerStrategyProvider(private val context: Context) {
    private val packageManager = context.packageManager

    /**
     * Evaluated eagerly during construction, so the package manager query runs once per provider
     * instance.
     */
    private val installedAmHosts: List<ResolveInfo> = run {
        val paymentIntent = Intent(AM_PAY_INTENT)
        packageManager.getIntentActivitiesCompat(paymentIntent, PackageManager.GET_META_DATA.toLong())
    }

    private fun checkHost(priority: Int, requiredHostApp: HostApp): AmHostInfo? {
        return try {
            val entry = installedAmHosts.firstOrNull {
                TextUtils.equals(requiredHostApp.packageName, it.activityInfo.applicationInfo.packageName)
            } ?: return null

            val applicationInfo = entry.activityInfo.applicationInfo
            if (!applicationInfo.enabled) {
                return null
            }

            val metaData = applicationInfo.metaData ?: return null
            // Both version keys must be present, even though only the internal version is read
            // below.
            if (!metaData.containsKey(META_AM_VERSION) ||
                !metaData.containsKey(META_AM_INTERNAL_VERSION)
            ) {
                return null
            }

            val packageName = applicationInfo.packageName
            val fingerprints: List<String> = StrategyUtils.extractFingerprints(packageManager, packageName)
                ?: return null
            val serverFingerprints = requiredHostApp.fingerprints
            // An empty fingerprint list from the config rejects the host, since no signature can
            // be matched.
            if (serverFingerprints.isEmpty()) {
                return null
            }

            // The first server fingerprint found among the installed app's fingerprints decides
            // the outcome; later ones are not checked.
            for (serverFingerprint in serverFingerprints) {
                if (fingerprints.contains(serverFingerprint)) {
                    val internalVersion = metaData.getInt(META_AM_INTERNAL_VERSION)
                    // For example, a minAmSdkVersion of 70000 is raised to 74306, so an app
                    // reporting 74305 is rejected, while 80000 stays 80000.
                    val minAmVersion = computeMinAmVersion(requiredHostApp.minAmSdkVersion)
                    return if (internalVersion < minAmVersion) {
                        null
                    } else AmHostInfo(
                        packageName = entry.activityInfo.packageName,
                        amVersion = internalVersion,
                        priority = priority
                    )
                }
            }

            null
        } catch (ex: Exception) {
            DebugLog.e(
                "YANDEX_PAY",
                "Error resolving AM host '${requiredHostApp.packageName}': ${ex.message}"
            )

            null
        }
    }

    fun getStrategy(priority: Int, requiredHostApp: HostApp): PaymentStrategy? {
        val hostInfo = checkHost(priority, requiredHostApp) ?: return null

        val packageName = context.packageName
        val applicationInfo = packageManager.getApplicationInfoCompat(packageName, PackageManager.GET_META_DATA)
        // Without a client id in this app's metadata, no account-manager strategy is offered.
        val clientId = applicationInfo.metaData.getString("com.yandex.auth.CLIENT_ID") ?: return null

        return AccountManagerStrategy(
            amHostInfo = hostInfo,
            availablePackagesNames = emptyList(),
            clientId = clientId
        )
    }

    companion object {
        /**
         * Lower bound on the host's internal version, applied even when the config asks for less.
         */
        private const val MIN_AM_INTERNAL_VERSION = 74306

        private fun computeMinAmVersion(minAmVersion: Int): Int {
            return maxOf(minAmVersion, MIN_AM_INTERNAL_VERSION)
        }

        private const val AM_PAY_INTENT = "com.yandex.passport.action.YA_PAY"
        private const val META_AM_VERSION = "com.yandex.auth.VERSION"
        private const val META_AM_INTERNAL_VERSION = "com.yandex.auth.INTERNAL_VERSION"

    }
}
