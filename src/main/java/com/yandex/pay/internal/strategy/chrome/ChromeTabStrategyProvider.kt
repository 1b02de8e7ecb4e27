/*
 * Picks a browser that can host custom tabs and wraps it in a ChromeTabStrategy, or yields null
 * when none is usable. getStrategy queries activities handling a VIEW intent for a test web URI
 * twice, once with MATCH_ALL and once with default flags. It keeps only packages that also resolve
 * the custom tabs service and orders them by a fixed priority table. The MATCH_ALL result wins,
 * and the default-flag result is used only when that list is empty.
 */
package com.yandex.pay.internal.strategy.chrome

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import com.yandex.pay.core.utils.ext.getApplicationInfoCompat
import com.yandex.pay.core.utils.ext.getIntentActivitiesCompat
import com.yandex.pay.core.utils.ext.resolveServiceCompat
import com.yandex.pay.internal.strategy.PaymentStrategy

internal class ChromeTabStrategyProvider(
    private val context: Context
) {

    /**
     * Example: if the search app and an unlisted browser both pass the filter, the search app
     * sorts first (order 0 versus Int.MAX_VALUE) and is picked. availablePackagesNames lists only
     * the MATCH_ALL candidates, even when the fallback supplied the choice.
     */
    fun getStrategy(): PaymentStrategy? {
        val resolvedActionViewActivities = filterBySupport(getActionViewActivities())
            .sortByPriority()
        val availablePackagesName = resolvedActionViewActivities.map { it.activityInfo.packageName }
        val targetViewPackageName = resolvedActionViewActivities.firstOrNull()?.activityInfo?.packageName

        val resolvedDefaultViewActivities = filterBySupport(getActionViewDefaultActivities())
            .sortByPriority()
        val targetViewDefaultPackageName = resolvedDefaultViewActivities.firstOrNull()?.activityInfo?.packageName

        val resolvedPackageName = targetViewPackageName ?: targetViewDefaultPackageName ?: return null

        val packageManager = context.packageManager
        val applicationInfo: ApplicationInfo =
            packageManager.getApplicationInfoCompat(context.packageName, PackageManager.GET_META_DATA)

        // The client id comes from the app's own manifest meta-data, so a missing bundle or key
        // also yields null, even when a browser was found.
        val clientId = applicationInfo.metaData?.getString("com.yandex.auth.CLIENT_ID") ?: return null
        return ChromeTabStrategy(
            packageName = resolvedPackageName,
            availablePackagesNames = availablePackagesName,
            clientId = clientId
        )
    }

    private fun filterBySupport(resolveInfos: List<ResolveInfo>): List<ResolveInfo> {
        val packageManager = context.packageManager
        return resolveInfos.filter { resolveInfo ->
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(resolveInfo.activityInfo.packageName)

            // A package qualifies only if it declares a service for the custom tabs action.
            packageManager.resolveServiceCompat(serviceIntent) != null
        }
    }

    private fun getActionViewActivities(): List<ResolveInfo> {
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(TEST_WEB_URI))
        return context.packageManager.getIntentActivitiesCompat(
            intent = activityIntent,
            flags = PackageManager.MATCH_ALL.toLong()
        )
    }

    // Activities resolved for the VIEW intent with the default flags.
    private fun getActionViewDefaultActivities(): List<ResolveInfo> {
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(TEST_WEB_URI))
        return context.packageManager.getIntentActivitiesCompat(
            intent = activityIntent
        )
    }

    /**
     * sortedBy is stable, so packages with equal priority, including all unlisted ones at
     * Int.MAX_VALUE, keep the package manager's order.
     */
    private fun List<ResolveInfo>.sortByPriority(): List<ResolveInfo> {
        return sortedBy { resolveInfo ->
            val packageName = resolveInfo.activityInfo?.packageName
            PRIORITY_PACKAGES.firstOrNull { it.packageName == packageName }?.priorityOrder ?: Int.MAX_VALUE
        }
    }

    data class PriorityPackage(
        val packageName: String,
        val priorityOrder: Int
    )

    private companion object {

        /**
         * Lower priorityOrder sorts earlier. The last entry sits at Integer.MAX_VALUE / 2, so it
         * comes after the other listed packages but before any unlisted one.
         */
        val PRIORITY_PACKAGES = listOf(
            PriorityPackage(
                packageName = SEARCH_APP,
                priorityOrder = 0
            ),
            PriorityPackage(
                packageName = BROWSER_APP,
                priorityOrder = 1
            ),
            PriorityPackage(
                packageName = START_APP,
                priorityOrder = 2
            ),
            PriorityPackage(
                // TO DISCUSS: it's an imposter, but which browser to use?
                packageName = IMPOSTER_APP,
                priorityOrder = Integer.MAX_VALUE / 2
            )
        )

        @Deprecated("")
        const val TEST_WEB_URI = "https://yandex.ru"

        @Deprecated("")
        const val SEARCH_APP = "com.yandex.searchapp"

        @Deprecated("")
        const val BROWSER_APP = "com.yandex.browser"

        @Deprecated("")
        const val START_APP = "ru.yandex.searchplugin"

        // TO DISCUSS: it's an imposter, but which browser to use?
        @Deprecated("")
        const val IMPOSTER_APP = "com.android.chrome"
    }
}
