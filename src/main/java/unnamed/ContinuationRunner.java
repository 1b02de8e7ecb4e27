/*
 * Continuation for MigrationNameSource.migrateName. invokeSuspend stores the resumed value in
 * result, sets label's sign bit, then calls migrateName again with a null DiskMutex and this
 * object.
 */
package unnamed;

public final class ContinuationRunner extends ContinuationImpl {
    public String currentKey;
    public final MigrationNameSource outer;
    public Object result;
    public Flow currentFlow;
    public int label;
    public MigrationNameSource currentState;

    public ContinuationRunner(MigrationNameSource outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MigrationNameSource.migrateName(this.outer, (DiskMutex) null, this);
    }
}
