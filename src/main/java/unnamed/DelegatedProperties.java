/*
 * Builds, once at class load, a one-element accessor array describing the instance property and
 * its getter.
 */
package unnamed;

public final class DelegatedProperties {
    public static final PropertyAccessor[] delegates;

    static {
        DelegatedPropertyRef instanceProperty = new DelegatedPropertyRef(DelegatedProperties.class, "instance", "getInstance()Lcom/github/kittinunf/fuel/core/FuelManager;");
        delegates = new PropertyAccessor[]{instanceProperty};
    }
}
