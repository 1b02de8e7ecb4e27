/*
 * Suspension frame bound to a MigrationNameSource; resuming stores the result, sets the sign bit
 * of label and calls the source's run again with this frame.
 */
package unnamed;

public final class TaskContinuation extends SuspendFrame {
    public final MigrationNameSource source;
    public Object result;
    public int label;

    public TaskContinuation(MigrationNameSource source, SuspendFrame completion) {
        super(completion);
        this.source = source;
    }

    @Override // unnamed.SuspendFrame
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.run(this);
    }
}
