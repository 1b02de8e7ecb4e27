/*
 * Opens an encrypted SharedPreferences file whose keys and values are protected by an AES-256-GCM
 * master key in the Android Keystore. The masterKey property checks the library's default key
 * spec, generates the Keystore key only if its alias is missing, and yields the alias. create
 * reads masterKey before opening the file, so key setup always happens before
 * EncryptedSharedPreferences.create.
 */
package com.yandex.pay.core.utils

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

internal object ExternalEncryptedSpFactory {

    private const val TOKEN_SP_FILENAME = "PayEncryptedPreferences"

    /**
     * The default lazy is synchronized, so the checks and key generation run at most once per
     * process; if a require fails, the exception propagates and the next access retries.
     */
    private val masterKey: String by lazy {
        val spec = MasterKeys.AES256_GCM_SPEC
        require(spec.keySize == 256) {
            "invalid key size, want 256 bits got ${spec.keySize} bits"
        }

        require(spec.blockModes.contentEquals(arrayOf(KeyProperties.BLOCK_MODE_GCM))) {
            "invalid block mode, want GCM got ${spec.blockModes.contentToString()}"
        }

        // 3 is PURPOSE_ENCRYPT (1) combined with PURPOSE_DECRYPT (2).
        require(spec.purposes == 3) {
            "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ${spec.purposes}"
        }

        require(spec.encryptionPaddings.contentEquals(arrayOf(KeyProperties.ENCRYPTION_PADDING_NONE))) {
            "invalid padding mode, want NoPadding got ${spec.encryptionPaddings.contentToString()}"
        }

        // Keys needing authentication for every single use are rejected; a validity window of at
        // least one second is required.
        require(
            !spec.isUserAuthenticationRequired ||
                spec.userAuthenticationValidityDurationSeconds >= 1
        ) {
            "per-operation authentication is not supported " +
                "(UserAuthenticationValidityDurationSeconds must be >0)"
        }

        // Trigger key generation based on the parameters, will be a no-op if already
        // done.
        val keystoreAlias = spec.keystoreAlias
        KeyStore.getInstance("AndroidKeyStore").run {
            // AndroidKeyStore needs no stream or password, so it is loaded with null.
            load(null)
            if (!containsAlias(keystoreAlias)) {
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore").run {
                    init(spec)
                    generateKey()
                }
            }
        }

        spec.keystoreAlias
    }

    fun create(appContext: Context): SharedPreferences {
        val masterKeyAlias = masterKey
        val aeadKeySheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV
        val aeadValueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM

        // Keys and values are encrypted with keysets stored in the same file and wrapped by the
        // Keystore master key.
        return EncryptedSharedPreferences.create(
            TOKEN_SP_FILENAME,
            masterKeyAlias,
            appContext,
            aeadKeySheme,
            aeadValueScheme
        )
    }
}
