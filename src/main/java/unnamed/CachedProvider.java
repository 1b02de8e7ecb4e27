/*
 * Keeps one shared instance whose get returns the value field of a LazyValue2 built around an
 * ImmutableHolder, cast to ValueHolder3. prefetch just calls get on that instance.
 */
package unnamed;

public final class CachedProvider implements FileOverrides {
    public static final CachedProvider INSTANCE = new CachedProvider();
    public final LazyValue2 delegate;

    public CachedProvider() {
        this.delegate = new LazyValue2(new ImmutableHolder());
    }

    public static void prefetch() {
        INSTANCE.get();
    }

    @Override // unnamed.FileOverrides
    public final Object get() {
        return (ValueHolder3) this.delegate.value;
    }
}
