/*
 * Forwards in-app message widget events to Flutter. The message data is mapped to a DTO and the
 * widget map copied, then an event callback with code 3 is posted through the owner's dispatcher.
 */
package unnamed;

import com.galvevo.sdk.inappmessage.InAppMessageData;
import com.galvevo.sdk.inappmessage.InAppMessageWidgetCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WidgetCallbackAdapter implements InAppMessageWidgetCallback {
    public final InAppMessageCallbacks owner;

    public WidgetCallbackAdapter(InAppMessageCallbacks host) {
        this.owner = host;
    }

    @Override
    public final void inAppMessageWidget(InAppMessageData inAppMessageData, String str, Map map) {
        final InAppMessageDataDto messageData = inAppMessageData != null ? ViewDispatcher.mapMessageData(inAppMessageData) : null;
        // Copying into a LinkedHashMap keeps the caller's iteration order and detaches the posted
        // event from later changes to the original map.
        final Map widgetData = map != null ? new LinkedHashMap(map) : null;
        InAppMessageCallbacks host = this.owner;
        ViewDispatcher.post(host.dispatcher, new FlutterEventCallback(host, messageData, str, widgetData, 3));
    }
}
