/*
 * Holds a shared lock and a volatile value supplier, both set at class load.
 */
package unnamed;

public abstract class GlobalHolder {
    public static final Object lock;
    public static volatile ValueSupplier factory;

    public GlobalHolder() {
    }

    static {
        factory = ValueSupplierFactory.INSTANCE;
        lock = new Object();
    }
}
