/*
 * Coroutine that, when run, starts a continuation prepared for the given block. The continuation
 * is created once in the constructor from this object and the block, so each runner starts that
 * block at most through this one continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CoroutineRunner extends AbstractCoroutine {
    public final Continuation job;

    public CoroutineRunner(ContextElement contextElement, Function2 function2) {
        super(contextElement, false);
        this.job = ContinuationUtils.createCoroutine(this, this, function2);
    }

    @Override // unnamed.AbstractCoroutine
    public final void run() {
        Continuation continuation = this.job;
        try {
            // The continuation is started through its interceptor, with Unit as its first input.
            Logger3.startCoroutine(ContinuationUtils.intercepted(continuation), Unit.INSTANCE);
        } catch (Throwable th) {
            // Report the failure to this coroutine, then propagate it
            resumeWith(CoroutineUtils.createFailure(th));
            throw th;
        }
    }
}
