/*
 * Turns each outcome of a show-once story into a task on the plugin binding through the view
 * dispatcher. Shown sends 2, error sends 1 and already shown sends 0, so the receiving task tells
 * the cases apart by that code.
 */
package unnamed;

import com.galvevo.sdk.stories.callbacks.IShowStoryOnceCallback;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public final class PluginBinding implements IShowStoryOnceCallback {

    public final FlutterPlugin.FlutterPluginBinding binding;

    public PluginBinding(FlutterPlugin.FlutterPluginBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onShow() {
        ViewDispatcher.dispatch(binding, new ShowOnceTask(this, 2));
    }

    @Override
    public void onError() {
        ViewDispatcher.dispatch(binding, new ShowOnceTask(this, 1));
    }

    @Override
    public void alreadyShown() {
        ViewDispatcher.dispatch(binding, new ShowOnceTask(this, 0));
    }
}
