/*
 * Immutable bundle of a coroutine scope, web view bridge, web view holder and handler, so the four
 * can be passed around together as one value.
 */
package unnamed;

public final class ComponentBundle {
    public final CoroutineScope2 scope;
    public final WebViewBridge bridge;
    public final WebViewHolder holder;
    public final MultiHandler handler;
    
    public ComponentBundle(CoroutineScope2 scope, WebViewBridge streams, WebViewHolder holder, MultiHandler controller) {
        this.scope = scope;
        this.bridge = streams;
        this.holder = holder;
        this.handler = controller;
    }
}
