/*
 * Holds a Throwable that is passed through BaseFuture.checkNotNull, and offers a shared FAILURE
 * instance for a failed attempt to finish a future.
 */
package unnamed;

public final class FutureFailure {
    public static final FutureFailure FAILURE = new FutureFailure(new FailureThrowable("Failure occurred while trying to finish a future.", 1));
    public final Throwable throwable;

    public FutureFailure(Throwable th) {
        this.throwable = BaseFuture.checkNotNull(th);
    }
}
