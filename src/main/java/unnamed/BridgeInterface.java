/*
 * Receives JSON text from page JavaScript, parses it with the bridge's Gson into a BaseMessage,
 * checks its fields, and on success hands a MessageDispatchTask to the WebView holder. Parse
 * failures and failed checks end the call early, with a log entry for failed checks.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import cloud.mindbox.mobile_sdk.inapp.presentation.view.WebViewInAppViewHolder$renderLayer$1$invokeSuspend$lambda$0$$inlined$fromJson$1;

import com.google.gson.Gson;

public final class BridgeInterface {
    public final BridgeDependencies deps;

    public BridgeInterface(BridgeDependencies deps) {
        this.deps = deps;
    }

    @JavascriptInterface
    public final void postMessage(String message) {
        Checks.checkParameter(message, "message");
        BridgeDependencies dependencies = this.deps;
        CoroutineScope2 scope = dependencies.scope;
        WebViewBridge webViewBridge = dependencies.bridge;
        WebViewHolder webViewHolder = dependencies.holder;
        MultiHandler multiHandler = dependencies.handler;
        Logger2.logInfo(scope, "SDK <- receive message ".concat(message));
        PropertyRef[] properties = WebViewBridge.delegatedProperties;
        Gson gson = webViewBridge.getGson();
        Object parsed;
        try {
            // Any exception from parsing, including one for malformed JSON, is caught and wrapped
            // instead of propagated.
            parsed = gson.fromJson(message, new WebViewInAppViewHolder$renderLayer$1$invokeSuspend$lambda$0$$inlined$fromJson$1().getType());
        } catch (Throwable th) {
            parsed = Results.failure(th);
        }
        // If the wrapped result is a CallFailure, baseMessage is null and the method returns at
        // the null check below without logging.
        BaseMessage baseMessage = (BaseMessage) (parsed instanceof CallFailure ? null : parsed);
        MessageValidator validator = (MessageValidator) webViewBridge.validator.getValue();
        validator.getClass();
        if (baseMessage == null) {
            return;
        }
        Object validation;
        try {
            // Checks run in order, and the first failure logs and returns: id not blank, type one
            // of request, response or error, action name non-empty, timestamp above 0, version at
            // most 1; a version of 2 logs "BridgeMessage version 2 is not supported".
            if (TextUtils2.isBlank(baseMessage.getId())) {
                Logger2.logError(validator, "BridgeMessage id is empty", null);
                return;
            }
            if (!ArrayLists.listOf(new String[]{"request", "response", "error"}).contains(baseMessage.getType())) {
                Logger2.logError(validator, "BridgeMessage type " + baseMessage.getType() + " is not supported", null);
                return;
            }
            if (baseMessage.getAction().name().length() == 0) {
                Logger2.logError(validator, "BridgeMessage action is empty", null);
                return;
            }
            if (baseMessage.getTimestamp() <= 0L) {
                Logger2.logError(validator, "BridgeMessage timestamp must be positive", null);
                return;
            }
            if (baseMessage.getVersion() > 1) {
                Logger2.logError(validator, "BridgeMessage version " + baseMessage.getVersion() + " is not supported", null);
                return;
            }
            validation = UnitValue.INSTANCE;
        } catch (Throwable th2) {
            validation = Results.failure(th2);
        }
        Throwable th = AsyncResultWrapper.exceptionOrNull(validation);
        if (th != null) {
            Logger2.logError(validator, "BridgeMessage validation error: " + th, null);
        } else {
            // Reached only when every check passed.
            webViewHolder.dispatch(new MessageDispatchTask(baseMessage, webViewBridge, webViewHolder, multiHandler, scope, 1));
        }
    }
}
