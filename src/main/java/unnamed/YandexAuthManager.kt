/*
 * Wraps an activity-result launcher for the sign-in contract and routes its result, through
 * YandexAuthResultListener, to a callback that takes a string map. Registration happens in init
 * because the activity result API needs it done before the activity starts.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import com.yandex.authsdk.YandexAuthLoginOptions
import com.yandex.authsdk.YandexAuthSdkContract

/**
 * Starts the sign-in SDK's login screen for [activity] ([launcher]); its result reaches [callback] as
 * {status: success, token} / {status: cancelled} / {status: failure, error}. Made in the activity's onCreate.
 */
class YandexAuthManager(activity: ComponentActivity, @JvmField val callback: (Map<String, String>) -> Unit) {
    /**
     * Assigned once in init; launching it shows the login screen.
     */
    lateinit var launcher: ActivityResultLauncher<YandexAuthLoginOptions>

    init {
        launcher = activity.registerForActivityResult(YandexAuthSdkContract(), YandexAuthResultListener(this))
    }
}
