/*
 * Bridges Flutter in-app message calls to the native SDK. Construction registers this instance as
 * the host handler on the plugin's messenger. Each show call builds open settings from an event
 * name or a numeric id and shows the message in the current activity's Flutter fragment container.
 * Both paths clear the shared holder's reader-open flag when the message hides.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.galvevo.sdk.GalveVoManager
import com.galvevo.sdk.externalapi.inappmessage.IASInAppMessageExternalAPI
import com.galvevo.sdk.inappmessage.InAppMessageOpenSettings
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.plugins.FlutterPlugin

class MessageApi(
    binding: FlutterPlugin.FlutterPluginBinding,
    val inAppMessages: IASInAppMessageExternalAPI,
    manager: GalveVoManager?,
    private val activityHolder: StoryCallback
) : InAppMessagesHostApi {

    init {
        InAppMessagesHostApi.setUp(binding.binaryMessenger, this)
    }

    override fun showByEvent(value: String?, onlyIfLoaded: Boolean) {
        val event = InAppMessageOpenSettings().event(value).showOnlyIfLoaded(onlyIfLoaded)
        // The cast fails unless the holder's current activity is a FragmentActivity.
        inAppMessages.show(event, (activityHolder.activity as FragmentActivity).supportFragmentManager, FlutterFragmentActivity.FRAGMENT_CONTAINER_ID,
            object : InAppMessageActionsListener() {
                override fun onHide() {
                    activityHolder.isReaderOpened = false
                }
            }
        )
    }

    override fun showById(value: String, onlyIfLoaded: Boolean) {
        // toInt throws for non-numeric ids such as "abc".
        val id = InAppMessageOpenSettings().id(value.toInt()).showOnlyIfLoaded(onlyIfLoaded)
        inAppMessages.show(id, (activityHolder.activity as FragmentActivity).supportFragmentManager, FlutterFragmentActivity.FRAGMENT_CONTAINER_ID,
            object : InAppMessageActionsListener() {
                override fun onHide() {
                    activityHolder.isReaderOpened = false
                }
            }
        )
    }
}
