/*
 * Collector that discards every emitted value and returns Unit at once without suspending;
 * INSTANCE is a shared singleton.
 */
package unnamed;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
public final class EmptyFlowCollector implements FlowCollector {
    public static final EmptyFlowCollector INSTANCE = new EmptyFlowCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
