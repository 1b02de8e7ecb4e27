/*
 * Handles a click message from a web view in-app: the message data is parsed as JSON with the
 * bridge's Gson into click data, reduced to a value and an intent payload, and reported to the
 * bridge's in-app callback along with the in-app id. Any failure inside the outer try is caught
 * and dropped, so the callback is skipped, yet the data is still logged and "{}" is returned.
 */
package unnamed;

import cloud.mindbox.mobile_sdk.inapp.domain.models.InAppType;
import cloud.mindbox.mobile_sdk.inapp.presentation.view.WebViewInAppViewHolder$handleClickAction$lambda$8$$inlined$fromJson$1;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;

public final class WebViewActionHandler extends FunctionReferenceBase implements Function1 {
    public WebViewActionHandler(int arity, Object receiver, Class cls, String str, String str2, int flags) {
        super(arity, receiver, cls, str, str2, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Diagnostic message = (Diagnostic) obj;
        WebViewBridge bridge = (WebViewBridge) this.receiver;
        // Failures while parsing or reporting the action are ignored
        try {
            Gson gson = bridge.getGson();
            String json = message.getData();
            Object parsed;
            try {
                // The type token object supplies the full target type to Gson.
                parsed = gson.fromJson(json, new WebViewInAppViewHolder$handleClickAction$lambda$8$$inlined$fromJson$1().getType());
            } catch (Throwable e) {
                // A parse error is wrapped as a failure value and rethrown by throwOnFailure,
                // sending control to the outer catch.
                parsed = ResultUtils.createFailure(e);
            }
            ResultUtils.throwOnFailure(parsed);
            WebViewMessages.Actions.Click.Data payload = (WebViewMessages.Actions.Click.Data) parsed;
            ValuePair pair;
            if (payload instanceof WebViewMessages.Actions.Click.Data.WithValue) {
                String value = ((WebViewMessages.Actions.Click.Data.WithValue) payload).getValue();
                String intentPayload = ((WebViewMessages.Actions.Click.Data.WithValue) payload).getIntentPayload();
                pair = new ValuePair(value, intentPayload);
            } else {
                if (!(payload instanceof WebViewMessages.Actions.Click.Data.IntentOnly)) {
                    throw new UnexpectedBranchException();
                }
                String intentPayload = ((WebViewMessages.Actions.Click.Data.IntentOnly) payload).getIntentPayload();
                // IntentOnly clicks report an empty string as the value.
                pair = new ValuePair("", intentPayload);
            }
            String value = (String) pair.first;
            String intentPayload = (String) pair.second;
            // A null value or payload is sent as an empty string; an in-app type other than
            // WebView fails the cast and is swallowed like any other error.
            bridge.inAppCallback.onAction(((InAppType.WebView) bridge.inApp.getInAppType()).getInAppId(),
                    value == null ? "" : value, intentPayload != null ? intentPayload : "");
        } catch (Throwable e) {
            ResultUtils.createFailure(e);
        }
        Logger2.debug(bridge, "In-app completed by webview action with data: " + message.getData());
        return "{}";
    }
}
