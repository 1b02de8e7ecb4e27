/*
 * Exposes one shared, lazily created value: INSTANCE wraps a ValueFactory in a LazyValue2, and get
 * returns the holder's value cast to CachedValue.
 */
package unnamed;

public final class CachedValueProvider implements FileOverrides {

    public static final CachedValueProvider INSTANCE = new CachedValueProvider();
    public final LazyValue2 holder;

    public CachedValueProvider() {
        ValueFactory factory = new ValueFactory();
        holder = new LazyValue2(factory);
    }

    @Override
    public final Object get() {
        return (CachedValue) this.holder.value;
    }
}
