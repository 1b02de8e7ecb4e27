// Stand-in for the Flutter engine (io.flutter is not served). No Dart VM runs: the messenger routes byte messages
// between the native handlers and a Dart side that the host attaches (the start driver, or a test).
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PlatformViewsController platformViewsController = new PlatformViewsController(dartExecutor);
    private final Plugins plugins;

    public FlutterEngine(Context context) {
        plugins = new Plugins(new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), this));
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    public Plugins getPlugins() {
        return plugins;
    }

    /** The engine's plugin registry: attaches each plugin to the engine, and to the activity while there is one. */
    public static final class Plugins {
        private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
        private final FlutterPlugin.FlutterPluginBinding binding;
        private Activity activity;

        Plugins(FlutterPlugin.FlutterPluginBinding binding) {
            this.binding = binding;
        }

        public void add(FlutterPlugin plugin) {
            if (plugins.containsKey(plugin.getClass())) return;
            plugins.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(binding);
            if (activity != null && plugin instanceof ActivityAware) ((ActivityAware) plugin).onAttachedToActivity(() -> activity);
        }

        public boolean has(Class<? extends FlutterPlugin> type) {
            return plugins.containsKey(type);
        }

        public FlutterPlugin get(Class<? extends FlutterPlugin> type) {
            return plugins.get(type);
        }

        public void attachToActivity(Activity activity) {
            this.activity = activity;
            for (FlutterPlugin plugin : plugins.values()) {
                if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onAttachedToActivity(() -> activity);
            }
        }

        public void detachFromActivity() {
            for (FlutterPlugin plugin : plugins.values()) {
                if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onDetachedFromActivity();
            }
            activity = null;
        }

        public void removeAll() {
            // Plugins still attached to an activity get no onDetachedFromActivity call here,
            // unlike Flutter's registry, which first detaches each such plugin from the activity
            // and then from the engine.
            for (FlutterPlugin plugin : plugins.values()) plugin.onDetachedFromEngine(binding);
            plugins.clear();
        }
    }
}
