/*
 * Builds one process-wide ValueSupplier on first use and caches it in Logger3.cachedSupplier,
 * using double-checked locking on Logger3.class. A supplier backed by a device-protected storage
 * context is built only on eng or userdebug builds signed with dev-keys or test-keys. Every other
 * build gets ValueSupplierFactory.fallback.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class DeviceProtectedContextProvider implements FileOverrides {
    public Context context;

    @Override // unnamed.FileOverrides
    public final Object get() {
        Context context = this.context;
        ValueSupplier valueSupplier = Logger3.cachedSupplier;
        if (valueSupplier == null) {
            synchronized (Logger3.class) {
                // Re-read under the lock so two threads that both saw null build the supplier only
                // once.
                valueSupplier = Logger3.cachedSupplier;
                if (valueSupplier == null) {
                    String str = Build.TYPE;
                    String str2 = Build.TAGS;
                    InstanceMap instance = ContextHelper.instance;
                    // Parsed as (not eng and not userdebug) or (neither dev-keys nor test-keys);
                    // for example, TYPE "user" always falls back whatever the tags, and
                    // "userdebug" with "release-keys" also falls back.
                    if (!str.equals("eng") && !str.equals("userdebug") || (!str2.contains("dev-keys") && !str2.contains("test-keys"))) {
                        valueSupplier = ValueSupplierFactory.fallback;
                    } else {
                        // Android's device-protected storage is readable before the user unlocks
                        // the device; the context field must be set here, or this line throws.
                        if (!context.isDeviceProtectedStorage()) {
                            context = context.createDeviceProtectedStorageContext();
                        }
                        valueSupplier = ValueSuppliers.of(context);
                    }
                    Logger3.cachedSupplier = valueSupplier;
                }
            }
        }
        return valueSupplier;
    }
}
