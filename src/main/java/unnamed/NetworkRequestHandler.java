/*
 * Runs work for a request queue inside a catch-all. Each task is invoked, and any Throwable is
 * turned into a failure value. A failure is logged through o20.d and then handed to a
 * ResultCatcher, so neither the constructor nor track rethrows it. The constructor runs a
 * ContinuationLambda task once, and track runs a TrackRequestTask for one request.
 */
package unnamed;

public final class NetworkRequestHandler {
    public final HttpRequestQueue requestQueue;

    public NetworkRequestHandler(HttpRequestQueue queue) {
        Checks.checkNotNullParameter(queue, "requestQueue");
        this.requestQueue = queue;
        // Variant 23 of ContinuationLambda bound to this handler; its result is only checked for
        // failure and is not stored in a field.
        ValueSupplier task = new ContinuationLambda(this, 23);
        ResultCatcher resultCatcher = new ResultCatcher(Bw0.a, 0);
        Object obj;
        try {
            obj = task.invoke();
        } catch (Throwable th) {
            obj = CoroutineUtils.createFailure(th);
        }
        Throwable error = AsyncResultWrapper.exceptionOrNull(obj);
        if (error != null) {
            try {
                o20 logger = o20.a;
                MigrationExecutor migrationExecutor = MigrationExecutor.INSTANCE;
                logger.getClass();
                o20.d("Mindbox caught unhandled error", migrationExecutor, error);
            } catch (Throwable th) {
                // If logging itself throws, that exception's message goes to standard output, and
                // the original error still reaches resultCatcher.
                String message = th.getMessage();
                System.out.println((Object) message);
            }
            resultCatcher.invoke(error);
        }
    }

    public final void track(TrackRequest request) {
        ValueSupplier task = new TrackRequestTask(this, request);
        // obj starts as Bw0.a and changes only if invoke throws, since the task's own return value
        // is discarded.
        Object obj = Bw0.a;
        ResultCatcher resultCatcher = new ResultCatcher(obj, 0);
        try {
            task.invoke();
        } catch (Throwable th) {
            obj = CoroutineUtils.createFailure(th);
        }
        Throwable error = AsyncResultWrapper.exceptionOrNull(obj);
        if (error != null) {
            try {
                o20 logger = o20.a;
                MigrationExecutor migrationExecutor = MigrationExecutor.INSTANCE;
                logger.getClass();
                o20.d("Mindbox caught unhandled error", migrationExecutor, error);
            } catch (Throwable th) {
                String message = th.getMessage();
                System.out.println((Object) message);
            }
            resultCatcher.invoke(error);
        }
    }
}
