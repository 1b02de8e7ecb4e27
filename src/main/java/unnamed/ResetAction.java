/*
 * Callback that, when invoked with a Diagnostic, posts a ClearCacheEvent built with false and 0 to
 * the held WebViewHolder and returns the string {}.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResetAction extends zT implements Function1 {
    public final WebViewHolder owner;

    public ResetAction(WebViewBridge webViewBridge, WebViewHolder webViewHolder) {
        super(1);
        this.owner = webViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Diagnostic it = (Diagnostic) obj;
        QP.m(it, "");
        WebViewHolder webViewHolder = this.owner;
        webViewHolder.postAction(new ClearCacheEvent(webViewHolder, false, 0));
        return "{}";
    }
}
