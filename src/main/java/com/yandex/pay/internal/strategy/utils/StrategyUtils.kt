/*
 * Builds signing-certificate fingerprints for an installed package by hashing each certificate and
 * hex-encoding the hashes. NativeStrategyProvider compares these against the expected fingerprints
 * of a host app.
 */
package com.yandex.pay.internal.strategy.utils

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import com.yandex.pay.core.utils.ext.getPackageInfoCompat
import com.yandex.pay.core.utils.ext.toHex
import java.security.MessageDigest

internal object StrategyUtils {

    private fun PackageManager.getApplicationSignatureDigest(
        packageName: String
    ): List<ByteArray> {
        // From API 28, signingInfo replaces the deprecated signatures field, which is only read on
        // older devices.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getPackageInfoCompat(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.run {
                // With several signers, only the current APK signers are hashed. With one signer,
                // the whole rotation history is hashed, so a package signed with an older
                // certificate that was later rotated still matches.
                if (hasMultipleSigners()) {
                    apkContentsSigners.map { signature -> signature.getDigest() }
                } else {
                    signingCertificateHistory.map { signature -> signature.getDigest() }
                }
            }.orEmpty()
        } else {
            @Suppress("DEPRECATION") // for compatibility
            getPackageInfoCompat(packageName, PackageManager.GET_SIGNATURES)
                .signatures
                ?.map { signature -> signature.getDigest() }
                .orEmpty()
        }
    }

    private fun Signature.getDigest(): ByteArray {
        // "SHA" is the standard JCA alias for SHA-1, so each digest is 20 bytes.
        val messageDigest = MessageDigest.getInstance("SHA")
        messageDigest.update(toByteArray())
        return messageDigest.digest()
    }

    internal fun extractFingerprints(
        packageManager: PackageManager,
        packageName: String
    ): List<String>? = try {
        packageManager
            .getApplicationSignatureDigest(packageName)
            .map(ByteArray::toHex)
    } catch (e: Exception) {
        null
    }
}
