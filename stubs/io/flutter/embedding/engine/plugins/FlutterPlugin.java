// Stand-in for the Flutter engine's FlutterPlugin (io.flutter is not served).
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    /**
     * Only the subpath lookup is here; Flutter's FlutterAssets also resolves asset names and
     * assets of packages.
     */
    interface FlutterAssets {
        String getAssetFilePathBySubpath(String assetPath);
    }

    class FlutterPluginBinding {
        private final Context applicationContext;
        private final FlutterEngine flutterEngine;

        public FlutterPluginBinding(Context applicationContext, FlutterEngine flutterEngine) {
            this.applicationContext = applicationContext;
            this.flutterEngine = flutterEngine;
        }

        public Context getApplicationContext() {
            return applicationContext;
        }

        public BinaryMessenger getBinaryMessenger() {
            return flutterEngine.getDartExecutor();
        }

        public PlatformViewRegistry getPlatformViewRegistry() {
            return flutterEngine.getPlatformViewsController();
        }

        /** The app's Flutter assets, packed under flutter_assets/ in the APK's assets. */
        public FlutterAssets getFlutterAssets() {
            return assetPath -> "flutter_assets/" + assetPath;
        }
    }
}
