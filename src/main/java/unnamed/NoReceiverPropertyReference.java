/*
 * Property reference with no bound receiver, built from owner class, name and signature with flags
 * zero. computeReflected returns the reference itself after touching ReflectionHolder.factory, and
 * getDelegate and getGetter forward through getReflected cast back to this type.
 */
package unnamed;

public final class NoReceiverPropertyReference extends PropertyRef implements Reflectable {
    public NoReceiverPropertyReference(Class owner, String name, String signature) {
        super(ReceiverKind.NO_RECEIVER, owner, name, signature, 0);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        ReflectionHolder.factory.getClass();
        return this;
    }

    @Override
    public final Object getDelegate(Object obj) {
        return ((NoReceiverPropertyReference) (Reflectable) getReflected()).getDelegate(obj);
    }

    @Override
    public final PropertyGetter getGetter() {
        ((NoReceiverPropertyReference) (Reflectable) getReflected()).getGetter();
        return null;
    }

    @Override
    public final Object invoke(Object receiver) {
        getGetter();
        throw null;
    }

    @Override
    public final Object get(Object obj) {
        throw null;
    }
}
