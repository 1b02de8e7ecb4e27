/*
 * Decides whether one required Pay host app on the device can handle payment natively, and if so
 * wraps it in a NativeStrategy. The installed candidates are queried once, at construction.
 * checkHost then looks for the required package among them. The package must be enabled, declare
 * the Pay SDK version meta-data, share at least one signing fingerprint with the HostApp, and meet
 * a minimum version that is raised when feature flags are required. A failed check or any
 * exception yields null.
 */
package com.yandex.pay.internal.strategy.yandex

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import com.yandex.pay.core.network.models.features.FeatureFlag
import com.yandex.pay.core.utils.ext.DebugLog
import com.yandex.pay.core.utils.ext.getIntentActivitiesCompat
import com.yandex.pay.data.redirection.models.HostApp
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.internal.strategy.utils.StrategyUtils
import com.yandex.pay.internal.strategy.yandex.utils.PayHostInfo

internal class NativeStrategyProvider(
    context: Context,
    private val requiredFeatureFlags: Set<FeatureFlag>,
) {

    companion object {
        private const val PAYMENT_SDK_INTENT = "com.yandex.pay.PAYMENT"
        private const val PAYMENT_SDK_META_VERSION = "com.yandex.pay.VERSION"
        /**
         * This is the version floor applied whenever any feature flag is required.
         */
        private const val API_LEVEL_WEB = 5

        /*
         * determine minimum sdk version, supporting all specified features
         */
        private fun computeMinPaySdkVersion(
            minPaySdkVersion: Int,
            featureFlags: Set<FeatureFlag>
        ): Int = if (featureFlags.isNotEmpty()) {
            // For example, a minimum of 3 with flags becomes 5, and 7 stays 7. Without flags, 3
            // stays 3.
            maxOf(minPaySdkVersion, API_LEVEL_WEB)
        } else {
            minPaySdkVersion
        }
    }

    private val packageManager = context.packageManager
    /**
     * This is resolved once per instance, so apps installed or changed after construction are not
     * seen.
     */
    private val installedPayHosts = packageManager
        .getIntentActivitiesCompat(
            Intent(PAYMENT_SDK_INTENT),
            PackageManager.GET_META_DATA.toLong()
        )

    private fun checkHost(
        priority: Int,
        requiredHostApp: HostApp
    ): PayHostInfo? {
        return try {
        // Only the first resolved activity whose package matches the required package is
        // considered.
        val resolveInfo = installedPayHosts.firstOrNull {
            TextUtils.equals(requiredHostApp.packageName, it.activityInfo.applicationInfo.packageName)
        } ?: return null

        val applicationInfo = resolveInfo.activityInfo.applicationInfo
        if (!applicationInfo.enabled) return null

        // Without meta-data the host cannot state its SDK version, so it is rejected.
        val metaData = applicationInfo.metaData ?: return null
        if (!metaData.containsKey(PAYMENT_SDK_META_VERSION)) return null

        // check valid signature
        val fingerprints = StrategyUtils
            .extractFingerprints(packageManager, applicationInfo.packageName)
            ?: return null

        // Accepted only if at least one expected fingerprint is among the installed ones. An empty
        // installed list or an empty expected list therefore rejects the host.
        if (requiredHostApp.fingerprints
                .none { signature -> fingerprints.contains(signature) }
        ) {
            return null
        }

        // Bundle.getInt returns 0 if the value is not an int, which then fails the version check
        // below unless the required minimum is 0 or less.
        val version = metaData.getInt(PAYMENT_SDK_META_VERSION)

        // check minimum Pay SDK version
        val minSupportedPaySdkVersion = computeMinPaySdkVersion(
            minPaySdkVersion = requiredHostApp.minPaySdkVersion,
            featureFlags = requiredFeatureFlags
        )

        if (version < minSupportedPaySdkVersion) return null

        // The intent names the exact activity that was checked, so no other handler of the action
        // can receive it.
        PayHostInfo(
            packageStartIntent = resolveInfo.activityInfo.toStartIntent(),
            packageName = resolveInfo.activityInfo.packageName,
            paySdkVersion = version,
            priority = priority,
        )
    } catch (e: Exception) {
        // The message is only logged, and the host is treated as unavailable.
        DebugLog.e("YANDEX_PAY", "Error resolving Pay host '${requiredHostApp.packageName}': ${e.message}")
        null
    }
    }

    private fun ActivityInfo.toStartIntent() =
        Intent(PAYMENT_SDK_INTENT)
            .addCategory(Intent.CATEGORY_DEFAULT)
            .setComponent(
                ComponentName(
                    applicationInfo.packageName,
                    this.name,
                )
            )

    fun getStrategy(priority: Int, requiredHostApp: HostApp): PaymentStrategy? {
        val payHost = checkHost(priority, requiredHostApp)
        return if (payHost != null) {
            // The available package list is left empty for the metrics event.
            NativeStrategy(payHost, emptyList(), requiredFeatureFlags)
        } else {
            null
        }
    }
}
