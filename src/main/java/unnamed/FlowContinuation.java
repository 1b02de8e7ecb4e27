/*
 * Suspension frame holding a flow, its owner, the last result and a label; resuming stores the
 * result, sets the sign bit of label and re-enters FlowFunctions.drain with itself.
 */
package unnamed;

public final class FlowContinuation extends SuspendFrame {
    public FlowSource flow;
    public FlowOwner owner;
    public Object result;
    public int label;

    public FlowContinuation(SuspendCallback completion) {
        super(completion);
    }

    @Override // unnamed.SuspendFrame
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowFunctions.drain(null, this);
    }
}
