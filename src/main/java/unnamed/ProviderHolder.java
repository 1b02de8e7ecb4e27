/*
 * A singleton FileOverrides whose get returns the value held by a LazyProvider built from a
 * ProviderFactory.
 */
package unnamed;

public final class ProviderHolder implements FileOverrides {
    public static final ProviderHolder INSTANCE = new ProviderHolder();
    public final LazyProvider provider;

    public ProviderHolder() {
        ProviderFactory factory = new ProviderFactory();
        this.provider = new LazyProvider(factory);
    }

    @Override
    public final Object get() {
        // Reads the provider's value field on each call and casts it to ProviderValue.
        return ((ProviderValue) this.provider.value);
    }
}
