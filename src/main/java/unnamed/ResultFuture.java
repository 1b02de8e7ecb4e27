/*
 * Completes a shared FutureState at most once, with either a result or an exception.
 */
package unnamed;

public final class ResultFuture {
    public final FutureState future = new FutureState();

    public final void setException(Exception exc) {
        FutureState futureState = this.future;
        synchronized (futureState.lock) {
            // Only the first completion counts, and later calls are ignored; waiters are woken and
            // onComplete runs before the lock is released.
            if (!futureState.done) {
                futureState.done = true;
                futureState.exception = exc;
                futureState.lock.notifyAll();
                futureState.onComplete();
            }
        }
    }

    public final void setResult(Object obj) {
        FutureState futureState = this.future;
        synchronized (futureState.lock) {
            if (!futureState.done) {
                futureState.done = true;
                futureState.result = obj;
                futureState.lock.notifyAll();
                futureState.onComplete();
            }
        }
    }
}
