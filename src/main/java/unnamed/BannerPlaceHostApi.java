/*
 * Registers eight Flutter message channels for banner-place commands and keeps a registry of event
 * listeners. Each channel uses the shared pigeon codec and sends its messages to its own
 * BannerPlaceCallHandler, told apart by an index from 0 to 7. Listeners are stored by event type
 * in registration order, each under a random UUID. A second map records the event type of each
 * UUID, and the returned ListenerRemoval carries that UUID. dispatch looks up the listener map for
 * an event and calls every listener with the payload.
 */
package unnamed;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BannerPlaceHostApi implements BannerPlaceHostApiContract {

    /**
     * Maps an event type to a LinkedHashMap from UUID to listener function, so dispatch calls
     * listeners in the order they registered.
     */
    public final LinkedHashMap listeners = new LinkedHashMap();
    /**
     * Reverse index from a listener's UUID to the event type it was registered under.
     */
    public final LinkedHashMap listenerEvents = new LinkedHashMap();


    public BannerPlaceHostApi(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        BinaryMessenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
        Intrinsics.checkNotNullExpressionValue(binaryMessenger, "getBinaryMessenger(...)");


        // Handler indexes follow the order of registration here, from 0 for loadBannerPlace to 7
        // for resumeAutoscroll.
        new BasicMessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.galvevo_plugin.BannerPlaceManagerHostApi.loadBannerPlace".concat(""),
                GalvevoPigeonCodec.INSTANCE
        ).setMessageHandler(new BannerPlaceCallHandler(this, 0));

        new BasicMessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.galvevo_plugin.BannerPlaceManagerHostApi.reloadBannerPlace".concat(""),
                GalvevoPigeonCodec.INSTANCE
        ).setMessageHandler(new BannerPlaceCallHandler(this, 1));

        new BasicMessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.galvevo_plugin.BannerPlaceManagerHostApi.preloadBannerPlace".concat(""),
                GalvevoPigeonCodec.INSTANCE
        ).setMessageHandler(new BannerPlaceCallHandler(this, 2));

        new BasicMessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.galvevo_plugin.BannerPlaceManagerHostApi.showNext".concat(""),
                GalvevoPigeonCodec.INSTANCE
        ).setMessageHandler(new BannerPlaceCallHandler(this, 3));

        new BasicMessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.galvevo_plugin.BannerPlaceManagerHostApi.showPrevious".concat(""),
                GalvevoPigeonCodec.INSTANCE
        ).setMessageHandler(new BannerPlaceCallHandler(this, 4));

        new BasicMessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.galvevo_plugin.BannerPlaceManagerHostApi.showByIndex".concat(""),
                GalvevoPigeonCodec.INSTANCE
        ).setMessageHandler(new BannerPlaceCallHandler(this, 5));

        new BasicMessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.galvevo_plugin.BannerPlaceManagerHostApi.pauseAutoscroll".concat(""),
                GalvevoPigeonCodec.INSTANCE
        ).setMessageHandler(new BannerPlaceCallHandler(this, 6));

        new BasicMessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.galvevo_plugin.BannerPlaceManagerHostApi.resumeAutoscroll".concat(""),
                GalvevoPigeonCodec.INSTANCE
        ).setMessageHandler(new BannerPlaceCallHandler(this, 7));
    }

    public final void dispatch(EventType eventType, Object data) {
        Map map = (Map) listeners.get(eventType);
        Iterator iterator;
        // An event with no registered listeners does nothing.
        if (map != null) {
            // The loop runs over a copy of the values, so a listener that adds or removes
            // listeners during its call does not break the iteration with a
            // ConcurrentModificationException.
            iterator = (new ArrayList(map.values())).iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

            while (iterator.hasNext()) {
                Object next = iterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");

                Function1 function = (Function1) next;

                // A failing listener must not stop the others.
                try {
                    function.invoke(data);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public final ListenerRemoval addListener(EventType event, Function1 function1) {
        UUID key = UUID.randomUUID();
        Map map = new LinkedHashMap();
        if (listeners.containsKey(event)) {
            Object existing = listeners.get(event);
            if (existing == null) {
                existing = new LinkedHashMap();
            }

            map = (Map) existing;
        } else {
            // The first listener for an event creates and stores the inner map, and the put below
            // fills it.
            listeners.put(event, map);
        }

        map.put(key, function1);

        listenerEvents.put(key, event);


        Intrinsics.checkNotNull(key);
        // The handle holds the UUID that identifies this registration in both maps.
        return new ListenerRemoval(this, key);
    }
}
