/*
 * Adapts several kinds of target to java.util.concurrent.Executor, with kind choosing how execute
 * hands off each Runnable. Depending on kind, execute posts to a handler, wraps the task for
 * another executor, or schedules it through a callback handler's scheduler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.github.kittinunf.fuel.android.util.AndroidEnvironment;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    public final int kind;
    public final Object target;

    /**
     * Posts to the main thread's looper; kind 5 has no case of its own, so it falls to the default
     * branch, which treats target as a LooperHandler.
     */
    public ExecutorAdapter() {
        this.kind = 5;
        LooperHandler handler = new LooperHandler(Looper.getMainLooper());
        Looper.getMainLooper();
        this.target = handler;
    }

    public ExecutorAdapter(Looper looper) {
        this.kind = 1;
        this.target = new LooperHandler(looper, 4);
    }

    /**
     * kind must match target's type as laid out in execute's switch, or the cast there throws
     * ClassCastException.
     */
    public ExecutorAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((AndroidEnvironment) this.target).a.post(runnable);
                return;
            case 1:
                ((LooperHandler) this.target).post(runnable);
                return;
            case 2:
                ((Executor) this.target).execute(new RunnableWrapper(runnable, 1));
                return;
            case 3:
                ((Handler) ((AndroidKeystore) this.target).handler).post(runnable);
                return;
            case 4:
                ((EventCallbackHandler) this.target).getScheduler().schedule(runnable);
                return;
            default:
                ((LooperHandler) this.target).post(runnable);
                return;
        }
    }
}
