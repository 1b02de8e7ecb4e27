/*
 * Contract for fetching an InstanceProvider by Class, plus a separate presence check.
 */
package unnamed;

public interface ProviderLookup {
    InstanceProvider getProvider(Class cls);

    boolean hasProvider(Class cls);
}
