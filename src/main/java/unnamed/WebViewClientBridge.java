/*
 * Forwards WebView navigation, error and page-finished events to the BridgeCallback held by a
 * WebViewHolder, turning platform objects into nullable strings, codes and flags. The callback is
 * read from the holder on every event, so replacing or clearing it takes effect at once. With no
 * callback, each hook does nothing and URL checks return false, so the WebView loads normally.
 * Request-based overloads report whether the request targets the main frame; the string-based ones
 * report instead whether the URL equals the view's original URL. After a page finishes, the
 * controller's page URL is updated and a script check is posted to the holder.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewClientBridge extends WebViewClient {
    public final WebViewHolder bridgeOwner;

    public WebViewClientBridge(WebViewHolder webViewHolder) {
        this.bridgeOwner = webViewHolder;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri url;
        BridgeCallback callback = (BridgeCallback) this.bridgeOwner.callback;
        if (callback == null) {
            return false;
        }
        Boolean isForMainFrame = null;
        // A null request or a null URL both give a null string, and isForMainFrame stays null
        // without a request, so the callback must accept nulls.
        String uri = (webResourceRequest == null || (url = webResourceRequest.getUrl()) == null) ? null : url.toString();
        if (webResourceRequest != null) {
            isForMainFrame = Boolean.valueOf(webResourceRequest.isForMainFrame());
        }
        return callback.shouldOverrideUrl(uri, isForMainFrame);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        Uri url;
        CharSequence description;
        Boolean isForMainFrame = null;
        // Each part of ErrorInfo is derived on its own, so a missing error or request nulls only
        // its own fields. The ErrorInfo is built even when no callback will receive it.
        Integer errorCode = webResourceError != null ? Integer.valueOf(webResourceError.getErrorCode()) : null;
        String descriptionText = (webResourceError == null || (description = webResourceError.getDescription()) == null) ? null : description.toString();
        String uri = (webResourceRequest == null || (url = webResourceRequest.getUrl()) == null) ? null : url.toString();
        if (webResourceRequest != null) {
            isForMainFrame = Boolean.valueOf(webResourceRequest.isForMainFrame());
        }
        ErrorInfo errorInfo = new ErrorInfo(errorCode, descriptionText, uri, isForMainFrame);
        BridgeCallback callback = (BridgeCallback) this.bridgeOwner.callback;
        if (callback != null) {
            callback.onError(errorInfo);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // This overload has no frame flag, so equality with the original URL takes its place; a
        // null view compares against null.
        boolean isSameUrl = Checks.isSameUrl(str, webView != null ? webView.getOriginalUrl() : null);
        BridgeCallback callback = (BridgeCallback) this.bridgeOwner.callback;
        if (callback != null) {
            return callback.shouldOverrideUrl(str, isSameUrl);
        }
        return false;
    }

    @Override
    public final void onReceivedError(WebView webView, int i, String str, String str2) {
        // Same ErrorInfo shape as the request overload, with the failing URL's equality to the
        // original URL in place of the main-frame flag.
        ErrorInfo errorInfo = new ErrorInfo(Integer.valueOf(i), str, str2, Checks.isSameUrl(str2, webView != null ? webView.getOriginalUrl() : null));
        BridgeCallback callback = (BridgeCallback) this.bridgeOwner.callback;
        if (callback != null) {
            callback.onError(errorInfo);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        BridgeCallback callback = (BridgeCallback) this.bridgeOwner.callback;
        if (callback != null) {
            WebBridgeController controller = callback.controller;
            Logger2.logDebug(callback, "onPageFinished: " + str);
            String normalizedUrl = WebBridgeController.normalizeUrl(str);
            // A URL that normalizes to null keeps the previous pageUrl rather than clearing it.
            controller.pageUrl = normalizedUrl == null ? controller.pageUrl : normalizedUrl;
            WebViewHolder holder = controller.webViewHolder;
            if (holder != null) {
                // The task takes the script and a bound reference to the controller's
                // checkEvaluateJavaScript. When the controller has no holder, only pageUrl is
                // updated.
                BoundFunctionReference checkReference = new BoundFunctionReference(1, controller, WebBridgeController.class, "checkEvaluateJavaScript",
                        "checkEvaluateJavaScript$sdk_release(Ljava/lang/String;)Z", 8);
                // Checks whether the page exposes the message bridge before scripts are evaluated
                holder.post(new WebViewTask(holder,
                        "(() => typeof window.bridgeMessagesHandlers !== 'undefined' && typeof window.bridgeMessagesHandlers.emit === 'function')()",
                        checkReference, 0));
            }
        }
    }
}
