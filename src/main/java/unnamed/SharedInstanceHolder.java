/*
 * Holds one SharedState, fetched from SharedStateRegistry when this class is first initialized.
 */
package unnamed;

public abstract class SharedInstanceHolder {

    public static final SharedState instance;

    static {
        Class<SharedStateRegistry> registryClass = SharedStateRegistry.class;
        SharedState current;
        // Locks on the registry class. A new SharedState is created and registered only when none
        // exists; otherwise the registered one is reused, so every reader shares that object.
        synchronized (registryClass) {
            if (SharedStateRegistry.instance == null) {
                SharedState created = new SharedState();
                synchronized (registryClass) {
                    if (SharedStateRegistry.instance != null) {
                        throw new IllegalStateException("init() already called");
                    }
                    SharedStateRegistry.instance = created;
                }
            }
            current = SharedStateRegistry.instance;
        }
        instance = current;
    }
}
