/*
 * Reads app facts through AppContextHolder.appContext: package info, first locale language,
 * version code and device API level. Every method except getSdkVersion throws
 * UninitializedPropertyAccessException naming appContext if that context is unset.
 */
package com.yandex.varioqub.config.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppInfo {

    public static PackageInfo getPackageInfo() {
        try {
            Context context = AppContextHolder.appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                // Never reached, since the call above always throws; it ends the branch.
                throw null;
            }

            // API 33 and newer take the PackageInfoFlags overload; older releases take int flags,
            // where zero requests no extra fields.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return context.getPackageManager().getPackageInfo(
                        context.getPackageName(),
                        PackageManager.PackageInfoFlags.of(0L)
                );
            } else {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            }
        } catch (Throwable thrown) {
            // Rethrows anything, including a checked NameNotFoundException, unchanged and
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    public static String getLanguage() {
        Context context = AppContextHolder.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }

        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    public static String getVersionCode() {
        PackageInfo packageInfo = getPackageInfo();
        // From API 28 the long code is used, whose upper 32 bits carry versionCodeMajor; older
        // releases use the int field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? String.valueOf(packageInfo.getLongVersionCode()) : String.valueOf(packageInfo.versionCode);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
