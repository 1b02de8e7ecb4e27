// Stand-in for the Flutter engine's platform views controller (io.flutter is not served). It answers the
// "flutter/platform_views" channel: "create" {id, viewType, params} makes the view with its factory (the params pass
// through the factory's codec, as the engine hands them over) and adds it to the activity's container; "dispose" {id}.
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public final class PlatformViewsController implements PlatformViewRegistry {
    public static final String CHANNEL = "flutter/platform_views";
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<Integer, PlatformView> views = new HashMap<>();
    private Context context;
    private ViewGroup container;

    public PlatformViewsController(BinaryMessenger messenger) {
        new MethodChannel(messenger, CHANNEL).setMethodCallHandler((call, result) -> {
            int id = ((Number) call.argument("id")).intValue();
            if ("create".equals(call.method)) {
                PlatformViewFactory factory = factories.get((String) call.argument("viewType"));
                if (factory == null || context == null) {
                    result.error("error", "No factory or context for " + call.argument("viewType"), null);
                    return;
                }
                Object params = call.argument("params");
                // The params arrive already decoded and make a round trip through the factory's
                // codec; Flutter sends them as bytes and decodes them once.
                if (params != null) params = factory.getCreateArgsCodec().decodeMessage(factory.getCreateArgsCodec().encodeMessage(params));
                PlatformView view = factory.create(context, id, params);
                views.put(id, view);
                // The view is added with no size or layout direction, unlike Flutter, whose create
                // call also carries width, height and direction.
                if (container != null) container.addView(view.getView());
                result.success(id);
            } else if ("dispose".equals(call.method)) {
                PlatformView view = views.remove(id);
                if (view != null) {
                    if (container != null) container.removeView(view.getView());
                    view.dispose();
                }
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }

    @Override
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) return false;
        factories.put(viewTypeId, factory);
        return true;
    }

    public void attach(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    public PlatformView getPlatformViewById(int id) {
        return views.get(id);
    }
}
