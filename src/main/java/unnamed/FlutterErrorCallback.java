/*
 * Turns SDK error callbacks into Flutter-side work. Each callback wraps itself, with an error code
 * or message, in a task object and hands that task to ViewDispatcher along with the plugin
 * binding. The constructor builds an ErrorCallbackFlutterApi over the binding's binary messenger
 * and keeps it in a public field.
 */
package unnamed;

import com.galvevo.sdk.stories.outercallbacks.common.errors.ErrorCallback;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

import kotlin.jvm.internal.Intrinsics;

public final class FlutterErrorCallback implements ErrorCallback {
    public final ErrorCallbackFlutterApi messenger;
    
    public final FlutterPlugin.FlutterPluginBinding binding;

    public FlutterErrorCallback(FlutterPlugin.FlutterPluginBinding binding) {
        
        this.binding = binding; 
        Object companion = ErrorCallbackFlutterApi.Companion;
        BinaryMessenger messenger = binding.getBinaryMessenger();
        // If the binding returns no messenger, this throws a NullPointerException that names
        // getBinaryMessenger.
        Intrinsics.checkNotNullExpressionValue(messenger, "getBinaryMessenger(...)");
        this.messenger = new ErrorCallbackFlutterApi(messenger);
    }

    @Override
    public final void cacheError() {
        // The integer selects the error kind inside ErrorAction: 0 here, 1 for session, 2 for
        // empty link and 3 for no connection.
        ErrorAction action = new ErrorAction(this, 0);
        
        ViewDispatcher.dispatch(binding, action);
    }

    @Override
    public final void emptyLinkError() {
        ErrorAction action = new ErrorAction(this, 2);

        ViewDispatcher.dispatch(binding, action);
    }

    @Override
    public final void loadListError(String s) {
        // A null message is rejected before any task is queued.
        Intrinsics.checkNotNullParameter(s, "p0");

        LoadListErrorTask dispatcher = new LoadListErrorTask(this, s);

        ViewDispatcher.dispatch(binding, dispatcher);
    }

    @Override
    public final void noConnection() {
        ErrorAction action = new ErrorAction(this, 3);
        
        
        ViewDispatcher.dispatch(binding, action);
    }

    @Override
    public final void sessionError() {
        
        ErrorAction action = new ErrorAction(this, 1);

        ViewDispatcher.dispatch(binding, action);
    }

}
