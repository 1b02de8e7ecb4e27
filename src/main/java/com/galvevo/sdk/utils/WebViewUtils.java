/*
 * Looks up the installed WebView package through WebViewPackages to report whether one exists and
 * what its major version is. Both methods turn any exception into the "absent" answer, 0 or false.
 */
package com.galvevo.sdk.utils;

import android.content.pm.PackageInfo;

import com.galvevo.sdk.core.IASCore;

import unnamed.WebViewPackages;

public class WebViewUtils {
    public static int getWebViewVersion(IASCore core) {
        try {
            PackageInfo info = WebViewPackages.findInfo(core.appContext());
            if (info == null) return 0;
            String version = info.versionName;
            // Keeps only the text before the first dot, so "119.0.6045.163" gives 119; a null or
            // non-numeric versionName throws and yields 0.
            String[] parts = version.split("\\.");
            int mayor = Integer.parseInt(parts[0]);
            return mayor;
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isWebViewEnabled(IASCore core) {
        try {
            PackageInfo info = WebViewPackages.findInfo(core.appContext());
            if (info != null) return true;
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
