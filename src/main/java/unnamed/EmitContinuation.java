/*
 * Resumption state for a suspended emit call: it keeps the value it is resumed with, marks its
 * label, then calls the collector's emit again with itself so emit continues from the saved
 * fields.
 */
package unnamed;

public final class EmitContinuation extends ContinuationImpl {
    public final EmitCollector collector;
    public Object extraValue;
    public int label;
    public EmitCollector sourceCollector;
    public Object result;

    public EmitContinuation(EmitCollector emitCollector, Continuation continuation) {
        super(continuation);
        this.collector = emitCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before re-entering emit, which reads it together with the
        // stored result.
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
