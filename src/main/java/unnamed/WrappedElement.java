/*
 * Chain element that keeps the element it wraps, passing that element and its key to the parent.
 */
package unnamed;

public final class WrappedElement extends ChainElement {
    public final ChainElement inner;

    public WrappedElement(ChainElement inner) {
        // inner.key is read here, so a null inner throws NullPointerException before the check
        // below runs.
        super(inner, inner.key);
        Checks.checkNotNullParameter(inner, "inner");
        this.inner = inner;
    }
}
