package unnamed;

import com.galvevo.sdk.inappmessage.InAppMessageData;
import com.galvevo.sdk.inappmessage.InAppMessageWidgetCallback;

import java.util.Map;

/**
 * Forwards widget callbacks to the host's dispatcher as events. Null message data or null maps are
 * passed on as null.
 */
public final class WidgetCallbackAdapter implements InAppMessageWidgetCallback {
    public final InAppMessageHost owner;

    public WidgetCallbackAdapter(InAppMessageHost host) {
        this.owner = host;
    }

    @Override
    public final void inAppMessageWidget(InAppMessageData inAppMessageData, String str, Map map) {
        final WidgetMessageData messageData = inAppMessageData != null ? ViewDispatcher.mapMessageData(inAppMessageData) : null;
        final Map widgetData = map != null ? MapUtil.copyOf(map) : null;
        InAppMessageHost host = this.owner;
        ViewDispatcher.post(host.dispatcher, new FlutterEventCallback(host, messageData, str, widgetData, 3));
    }
}
