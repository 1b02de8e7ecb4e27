/*
 * Kotlin function reference that passes a Throwable to its receiver's throwableEvent and returns
 * Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ThrowableHandlerFunction extends FunctionReferenceImpl implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Throwable and the receiver an ErrorConsumer, or a
        // ClassCastException is thrown.
        Throwable th = (Throwable) obj;
        ((ErrorConsumer) receiver).throwableEvent(th);
        return Unit.INSTANCE;
    }

    public ThrowableHandlerFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
