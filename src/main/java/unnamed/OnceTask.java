/*
 * Subclasses supply run; the flag and holder are static, so every subclass and instance shares
 * them.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class OnceTask {
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static final AtomicReference holder = new AtomicReference();

    public abstract void run();
}
