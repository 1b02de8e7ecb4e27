// Stand-in for the Flutter engine's FlutterFragmentActivity (io.flutter is not served): a FragmentActivity that
// builds the engine, lets the app configure it (the generated plugin registrant first), attaches the plugins to
// itself, and shows a container for fragments and platform views where Flutter would draw.
package io.flutter.embedding.android;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity {
    public static final int FRAGMENT_CONTAINER_ID = View.generateViewId();
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(FRAGMENT_CONTAINER_ID);
        setContentView(container);
        flutterEngine = new FlutterEngine(this);
        flutterEngine.getPlatformViewsController().attach(this, container);
        configureFlutterEngine(flutterEngine);
        flutterEngine.getPlugins().attachToActivity(this);
    }

    @Override
    protected void onDestroy() {
        flutterEngine.getPlugins().detachFromActivity();
        super.onDestroy();
    }

    /** Registers the app's plugins, as the generated registrant lists them. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getMethod("registerWith", FlutterEngine.class).invoke(null, flutterEngine);
        } catch (ReflectiveOperationException e) {
            // A registrant that is missing or fails makes this stub throw, unlike Flutter, which
            // logs the error and goes on without registering the plugins.
            throw new IllegalStateException("GeneratedPluginRegistrant failed", e);
        }
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
