/*
 * Object pool that runs the base pool's acquire and release while holding one private lock, so
 * concurrent callers are serialized; release rejects a null instance through the parameter check
 * before taking the lock.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.util.Pools;

public final class SynchronizedPool extends Pools.SimplePool {
    public final Object lock;

    public SynchronizedPool(int i) {
        super(i);
        this.lock = new Object();
    }

    @Override
    public final boolean release(Object obj) {
        boolean released;
        Intrinsics.checkNotNullParameter(obj, "instance");
        synchronized (this.lock) {
            released = super.release(obj);
        }
        return released;
    }

    @Override
    public final Object acquire() {
        Object retrieved;
        synchronized (this.lock) {
            retrieved = super.acquire();
        }
        return retrieved;
    }
}
