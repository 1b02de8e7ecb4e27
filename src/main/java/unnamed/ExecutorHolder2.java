/*
 * Creates one shared executor at class load: a pool of exactly two threads with an unbounded
 * queue, where idle threads, core ones included, exit after sixty seconds.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorHolder2 {
    public static final ExecutorService EXECUTOR;

    static {
        ExecutionHandler executionHandler = new ExecutionHandler();
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(2, 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), executionHandler);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The wrapper keeps callers from casting back to the pool and changing its size or
        // timeout.
        EXECUTOR = Executors.unconfigurableExecutorService(threadPoolExecutor);
    }
}
