/*
 * Runnable that forwards the stored plugin and options to one of two static plugin methods, chosen
 * by kind.
 */
package unnamed;

import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;

public final class PluginRunnable implements Runnable {
    public final FlutterFirebaseCorePlugin plugin;
    public final FlutterOptions result;
    public final int kind;

    public PluginRunnable(FlutterFirebaseCorePlugin plugin, FlutterOptions result, int kind) {
        this.kind = kind;
        this.plugin = plugin;
        this.result = result;
    }

    @Override
    public final void run() {
        // Kind 0 takes the first method and every other value takes the second.
        switch (this.kind) {
            case 0:
                FlutterFirebaseCorePlugin.l(this.plugin, this.result);
                return;
            default:
                FlutterFirebaseCorePlugin.m(this.plugin, this.result);
                return;
        }
    }
}
