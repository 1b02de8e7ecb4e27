/*
 * Continuation for a suspended collect call on SessionManager2. On resume it stores the result,
 * sets the sign bit of label to mark re-entry, and calls collect again with itself.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl {
    public ConfigTracker collector;
    public final SessionManager2 owner;
    public Object result;
    public int label;

    public SuspendContinuation(SessionManager2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}
