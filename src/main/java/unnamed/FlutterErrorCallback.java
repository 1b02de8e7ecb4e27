package unnamed;

import com.galvevo.sdk.stories.outercallbacks.common.errors.ErrorCallback;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

/**
 * Each error callback is dispatched on the plugin binding, tagged with a numeric action code.
 */
public final class FlutterErrorCallback implements ErrorCallback {
    public final MessengerChannel messenger;
    
    public final FlutterPlugin.FlutterPluginBinding binding;

    public FlutterErrorCallback(FlutterPlugin.FlutterPluginBinding binding) {
        
        this.binding = binding; 
        Object companion = MessengerChannel.Companion;
        BinaryMessenger messenger = binding.getBinaryMessenger();
        // A null messenger fails here, before any channel is built.
        Checks.checkExpressionNotNull(messenger, "getBinaryMessenger(...)");
        this.messenger = new MessengerChannel(messenger);
    }

    @Override
    public final void cacheError() {
        // Codes are 0 for cache, 1 for session, 2 for empty link and 3 for no connection. The list
        // error uses its own dispatcher.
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
        // A null message is rejected before anything is dispatched.
        Checks.checkParameterNotNull(s, "p0");

        CallbackDispatcher dispatcher = new CallbackDispatcher(2, this, s);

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
