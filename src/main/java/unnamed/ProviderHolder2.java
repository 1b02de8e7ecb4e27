/*
 * Singleton exposing a provided configuration: get returns the value currently held by a lazy
 * wrapper built around a config factory.
 */
package unnamed;

public final class ProviderHolder2 implements FileOverrides {
    public static final ProviderHolder2 INSTANCE = new ProviderHolder2();
    public final LazyValue2 provider = new LazyValue2(new ProvidedConfigFactory());

    public ProviderHolder2() {
    }

    @Override
    public final Object get() {
        return (ProvidedConfig) this.provider.value;
    }
}
