package unnamed;

public final class EmptyFlowCollector implements ValueCollector {
    public static final EmptyFlowCollector INSTANCE = new EmptyFlowCollector();

    @Override
    public final Object emit(Object obj, SuspendContinuation continuation) {
        // Drops every value and returns Unit at once without suspending.
        return UnitValue.INSTANCE;
    }
}
