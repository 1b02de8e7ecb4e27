/*
 * Runs one completion action chosen by kind against one stored target. Kind 0 disposes a
 * DisposableHandle, kind 1 passes the completion throwable to a Function1, and any other kind
 * resumes a continuation with the job's final state. Kind and target are fixed at construction, so
 * the target must have the type that onCompletion casts it to for that kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContinuationHandler extends ErrorConsumer {
    public final int kind;

    public final Object target;

    public ContinuationHandler(Object target, int kind) {
        super();

        this.kind = kind;
        this.target = target;
    }


    @Override
    public final boolean handlesCancellation() {
        // Every branch returns false, whatever the kind.
        switch (kind) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onCompletion(Throwable th) {
        switch (this.kind) {
            case 0:
                ((DisposableHandle) this.target).dispose();
                return;
            case 1:
                ((Function1) this.target).invoke(th);
                return;
            default:
                // Resume with the job's final state, or with its failure.
                Resumable continuation = (ContinuationImpl) this.target;

                Object obj = JobStateOwner.STATE.get(getJob());

                // A Failed state resumes the continuation with a failure that carries its cause;
                // any other state is unboxed and passed on as the value.
                if (obj instanceof Failed) {
                    continuation.resumeWith(CoroutineUtils.createFailure(((Failed) obj).cause));
                } else {
                    continuation.resumeWith(Results.unboxState(obj));
                }
        }
    }

}
