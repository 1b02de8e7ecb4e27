// Stand-in for the stories SDK's in-app message settings, data and callbacks (com.galvevo.sdk is not served).
package com.galvevo.sdk.inappmessage

data class InAppMessageData(@JvmField val id: Int, @JvmField val event: String?, @JvmField val title: String)

class InAppMessageOpenSettings {
    var id: Int? = null
        private set
    var event: String? = null
        private set
    var showOnlyIfLoaded = false
        private set

    fun id(id: Int) = apply { this.id = id }
    fun event(event: String?) = apply { this.event = event }
    fun showOnlyIfLoaded(value: Boolean) = apply { showOnlyIfLoaded = value }
}

class InAppMessagePreloadSettings {
    var ids: List<Int>? = null
        private set

    fun inAppMessageIds(ids: List<Int>) = apply { this.ids = ids }
}

interface InAppMessageScreenActions {
    fun readerIsOpened()
    fun readerIsClosed()
    fun readerOpenError(message: String?)
}

fun interface ShowInAppMessageCallback {
    fun showInAppMessage(inAppMessageData: InAppMessageData)
}

interface InAppMessagePreloadCallback {
    fun loaded(messages: List<InAppMessageData>)
    fun loadError(message: String)
}

fun interface InAppMessageWidgetCallback {
    fun inAppMessageWidget(inAppMessageData: InAppMessageData?, widgetEventName: String?, widgetData: Map<String, Any?>?)
}
