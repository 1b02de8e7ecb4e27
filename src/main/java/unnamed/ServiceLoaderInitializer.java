/*
 * Walks an iterator of ServiceProvider objects, passing each to ServiceProvider.initialize; errors
 * propagate unless their cause is a SecurityException.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ServiceLoaderInitializer extends OnceTask {
    @Override
    public final void run() {
        Iterator<ServiceProvider> it;
        try {
            it = Arrays.asList(new ServiceProvider[0]).iterator();
        } catch (Throwable th) {
            // A failure while building the iterator becomes a ServiceConfigurationError that keeps
            // the original message and cause.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        while (it.hasNext()) {
            ServiceProvider provider = it.next();
            try {
                ServiceProvider.initialize(provider);
            } catch (ServiceConfigurationError e) {
                // Providers rejected for security reasons are skipped
                if (!(e.getCause() instanceof SecurityException)) {
                    throw e;
                }
            }
        }
    }
}
