/*
 * Picks, per call, between the TIRAMISU-and-later PackageManager and Intent overloads that take
 * typed flag objects or a Class, and the older deprecated overloads that take Int flags. Callers
 * then use one signature on any API level. Each wrapper passes its arguments straight through, and
 * isAppInstalled builds on getPackageInfoCompat.
 */
package com.yandex.pay.core.utils.ext

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Parcelable

/**
 * Compat wrappers for PackageManager and Intent calls that differ between API levels
 */

@Suppress("DEPRECATION")
fun PackageManager.getApplicationInfoCompat(packageName: String, flags: Int = 0): ApplicationInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
    } else {
        getApplicationInfo(packageName, flags)
    }
}

fun PackageManager.isAppInstalled(packageName: String): Boolean {
    // The app counts as installed when getPackageInfoCompat does not throw; NameNotFoundException
    // maps to false, and any other exception propagates.
    return try {
        getPackageInfoCompat(packageName)
        true
    } catch (ignore: PackageManager.NameNotFoundException) {
        false
    }
}

@Suppress("DEPRECATION")
internal fun PackageManager.getIntentActivitiesCompat(
    intent: Intent,
    flags: Long = 0L
): List<ResolveInfo> {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flags))
    } else {
        // On older APIs, toInt keeps only the low 32 bits, so flags above the Int range do not
        // reach the platform.
        queryIntentActivities(intent, flags.toInt())
    }
}

@Suppress("DEPRECATION")
internal fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        getPackageInfo(packageName, flags)
    }
}

internal fun <T : Parcelable> Intent.getParcelableExtraCompat(name: String?, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(name, clazz)
    } else {
        // Older APIs ignore clazz, and the extra is returned as T without a type check.
        @Suppress("DEPRECATION") getParcelableExtra(name)
    }
}

@Suppress("DEPRECATION")
internal fun PackageManager.resolveServiceCompat(
    intent: Intent,
    flags: Long = 0L
): ResolveInfo? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        resolveService(intent, PackageManager.ResolveInfoFlags.of(flags))
    } else {
        resolveService(intent, flags.toInt())
    }
}
