/*
 * Forwards each value to whatever consumer the shared reference holds at the moment of the call,
 * so a consumer set later is still used; while none is set, accept throws IllegalStateException
 * instead of dropping the value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredCallback extends ValueConsumer {
    public final AtomicReference target;

    public DeferredCallback(AtomicReference target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        ValueConsumer valueConsumer = (ValueConsumer) this.target.get();
        if (valueConsumer == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
        valueConsumer.accept(value);
    }
}
