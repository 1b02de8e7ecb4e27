// Stand-in for the stories SDK's in-app message API (com.galvevo.sdk is not served): finds a message of the content
// by id or event, "shows" it as a plain placeholder fragment in the given container, and reports to the screen
// actions; preload marks messages as loaded.
package com.galvevo.sdk.externalapi.inappmessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galvevo.sdk.GalveVoManager
import com.galvevo.sdk.inappmessage.InAppMessageData
import com.galvevo.sdk.inappmessage.InAppMessageOpenSettings
import com.galvevo.sdk.inappmessage.InAppMessagePreloadCallback
import com.galvevo.sdk.inappmessage.InAppMessagePreloadSettings
import com.galvevo.sdk.inappmessage.InAppMessageScreenActions
import com.galvevo.sdk.inappmessage.InAppMessageWidgetCallback
import com.galvevo.sdk.inappmessage.ShowInAppMessageCallback

class IASInAppMessageExternalAPI {
    var showCallback: ShowInAppMessageCallback? = null
    var widgetCallback: InAppMessageWidgetCallback? = null
    var message: InAppMessageData? = null
        private set
    private val loaded = HashSet<Int>()
    private var shown: Pair<FragmentManager, Fragment>? = null
    private var actions: InAppMessageScreenActions? = null

    fun preload(settings: InAppMessagePreloadSettings, callback: InAppMessagePreloadCallback) {
        val manager = GalveVoManager.getInstance() ?: return callback.loadError("SDK instance is not created")
        val messages = manager.content.inAppMessages.filter { settings.ids?.contains(it.id) ?: true }
        loaded += messages.map { it.id }
        callback.loaded(messages)
    }

    fun show(settings: InAppMessageOpenSettings, fragmentManager: FragmentManager, containerId: Int, actions: InAppMessageScreenActions) {
        val manager = GalveVoManager.getInstance() ?: return actions.readerOpenError("SDK instance is not created")
        val message = manager.content.inAppMessages.firstOrNull { it.id == settings.id || settings.id == null && it.event == settings.event }
            ?: return actions.readerOpenError("in-app message ${settings.id ?: settings.event} not found")
        if (settings.showOnlyIfLoaded && message.id !in loaded) return actions.readerOpenError("in-app message ${message.id} is not loaded")
        close()
        val fragment = PlaceholderFragment().apply { arguments = Bundle().apply { putString("title", message.title) } }
        fragmentManager.beginTransaction().add(containerId, fragment).commitNow()
        shown = fragmentManager to fragment
        this.message = message
        manager.inAppMessages = this
        this.actions = actions
        actions.readerIsOpened()
        showCallback?.showInAppMessage(message)
    }

    /** The user taps a widget of the message shown. */
    fun widget(name: String, data: Map<String, Any?>) {
        widgetCallback?.inAppMessageWidget(message ?: return, name, data)
    }

    /** The user closes the message shown. */
    fun close() {
        val (fragmentManager, fragment) = shown ?: return
        shown = null
        message = null
        fragmentManager.beginTransaction().remove(fragment).commitNow()
        actions?.readerIsClosed()
    }

    class PlaceholderFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = requireArguments().getString("title") }
    }
}
