/*
 * Handles a failed send of an action back to the WebView: it logs the incoming text as an error,
 * reports the in-app's id as failed, then signals an error on the action callbacks and returns
 * Unit.
 */
package unnamed;

import cloud.mindbox.mobile_sdk.inapp.domain.models.InAppType;

import kotlin.jvm.functions.Function1;

public final class WebViewActionCallback extends LambdaBase implements Function1 {
    public final WebViewBridge bridge;

    public WebViewActionCallback(WebViewBridge webViewBridge) {
        super(1);
        this.bridge = webViewBridge;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = "Failed to send back action to WebView: " + (String) obj;
        BridgeState state = this.bridge;
        InAppLogger.logError(state, message, null);
        // The cast requires the current in-app to be of the WebView type; any other type throws
        // ClassCastException before onError runs.
        state.inAppController.onFailed(((InAppType.WebView) state.inApp.getInAppType()).getInAppId());
        state.inAppActionCallbacks.onError();
        return Unit.INSTANCE;
    }
}
