/*
 * Adds one new instance of each plugin to the engine's plugin registry, in this fixed order, so
 * each plugin is attached to this engine.
 */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/** Registers the app's Flutter plugins with the engine. */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new com.yandex.varioqub.flutter.VarioqubPlugin());
        flutterEngine.getPlugins().add(new unnamed.StoryCallback());
        flutterEngine.getPlugins().add(new unnamed.YPayUltimatePlugin());
        flutterEngine.getPlugins().add(new unnamed.YandexPayPlugin());
    }
}
