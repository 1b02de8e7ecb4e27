/*
 * Runnable that dispatches to one of four static FlutterFirebaseMessagingPlugin methods, chosen by
 * taskId, passing the plugin and PendingResult captured at construction.
 */
package unnamed;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

public final class PluginRunnable2 implements Runnable {
    public final int taskId;
    public final FlutterFirebaseMessagingPlugin plugin;
    public final PendingResult message;

    public PluginRunnable2(FlutterFirebaseMessagingPlugin flutterFirebaseMessagingPlugin, PendingResult pendingResult, int taskId) {
        this.taskId = taskId;
        this.plugin = flutterFirebaseMessagingPlugin;
        this.message = pendingResult;
    }

    @Override
    public final void run() {
        // Ids 0, 1 and 2 each select their own method; any other id, negative included, falls to
        // the default call.
        switch (this.taskId) {
            case 0:
                FlutterFirebaseMessagingPlugin.g(this.plugin, this.message);
                break;
            case 1:
                FlutterFirebaseMessagingPlugin.q(this.plugin, this.message);
                break;
            case 2:
                FlutterFirebaseMessagingPlugin.p(this.plugin, this.message);
                break;
            default:
                FlutterFirebaseMessagingPlugin.i(this.plugin, this.message);
                break;
        }
    }
}
