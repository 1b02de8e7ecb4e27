/*
 * Each call builds a new ModuleRegistry from "internal.platform" and 4, and stores one
 * ModuleEntry, getVersion with 0, in its modules map under "getVersion".
 */
package unnamed;

import java.util.concurrent.Callable;

public final class VersionInfoCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        ModuleRegistry moduleRegistry = new ModuleEntry("internal.platform", 4);
        ModuleEntry moduleEntry = new ModuleEntry("getVersion", 0);
        moduleRegistry.modules.put("getVersion", moduleEntry);
        return moduleRegistry;
    }
}
