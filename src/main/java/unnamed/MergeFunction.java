/*
 * Two-argument function reference whose invoke casts its arguments to a Request and a Continuation
 * and calls WebViewBridge.merge, passing the bound receiver as the bridge.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class MergeFunction extends FunctionReferenceBase implements Function2 {
    public MergeFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Request request = (Request) p0;
        Continuation continuation = (Continuation) p1;
        return WebViewBridge.merge((WebViewBridge) this.receiver, request, continuation);
    }
}
