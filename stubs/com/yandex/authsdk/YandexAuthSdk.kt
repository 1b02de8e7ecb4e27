// Stand-in for the sign-in SDK com.yandex.authsdk (not served; a sign-in service is not rebuilt): only the members
// the app calls. The login screen is an activity started for a result; its result (a token, cancel, or an error)
// is what the user - under the start command, the driver's `signin` step - chooses.
package com.yandex.authsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class YandexAuthLoginOptions

class YandexAuthToken(val value: String)

class YandexAuthException(message: String) : Exception(message)

sealed class YandexAuthResult {
    class Success(val token: YandexAuthToken) : YandexAuthResult()
    class Failure(val exception: YandexAuthException) : YandexAuthResult()
    object Cancelled : YandexAuthResult()
}

/** Opens the login screen and reads its result: RESULT_OK with [EXTRA_TOKEN], [EXTRA_ERROR], or cancelled. */
class YandexAuthSdkContract : ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult>() {
    override fun createIntent(context: Context, input: YandexAuthLoginOptions): Intent =
        Intent(LOGIN_ACTION).setPackage(context.packageName)

    override fun parseResult(resultCode: Int, intent: Intent?): YandexAuthResult {
        val token = intent?.getStringExtra(EXTRA_TOKEN)
        val error = intent?.getStringExtra(EXTRA_ERROR)
        return when {
            error != null -> YandexAuthResult.Failure(YandexAuthException(error))
            resultCode == Activity.RESULT_OK && token != null -> YandexAuthResult.Success(YandexAuthToken(token))
            else -> YandexAuthResult.Cancelled
        }
    }

    companion object {
        const val LOGIN_ACTION = "com.yandex.authsdk.LOGIN"
        const val EXTRA_TOKEN = "token"
        const val EXTRA_ERROR = "error"
    }
}
