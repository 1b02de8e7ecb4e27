/*
 * Waits for a fixed number of tasks to settle, then completes one result. The result gets an
 * ExecutionException if any task failed, is cancelled if any were cancelled and none failed, and
 * otherwise gets null. Each listener callback bumps its counter under a shared lock and then
 * rechecks for completion.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class TaskAggregator implements SuccessListener, FailureListener, CancelListener {
    public int successCount;
    public int failureCount;
    public int cancelCount;
    public Exception lastError;
    public boolean cancelled;
    public final Object lock = new Object();
    public final int totalCount;
    public final CompletedResult task;

    public TaskAggregator(int i, CompletedResult completedResult) {
        this.totalCount = i;
        this.task = completedResult;
    }

    /**
     * Called only while holding the lock. It fires only when the three counts sum to exactly
     * totalCount: with a total of 3, two successes and one failure give the message 1 out of 3.
     * Callbacks past the total overshoot the sum and never fire it again.
     */
    public final void checkCompletion() {
        int i = this.successCount;
        int i2 = this.failureCount;
        int i3 = this.cancelCount;
        int i4 = this.totalCount;
        if (i + i2 + i3 == i4) {
            // Failure outranks cancellation; only the most recent exception is attached as the
            // cause.
            if (this.lastError != null) {
                this.task.setException(new ExecutionException(this.failureCount + " out of " + i4 + " underlying tasks failed", this.lastError));
                return;
            }
            if (this.cancelled) {
                this.task.setCanceled();
            } else {
                this.task.setResult(null);
            }
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            this.cancelCount++;
            this.cancelled = true;
            checkCompletion();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        synchronized (this.lock) {
            this.failureCount++;
            this.lastError = exc;
            checkCompletion();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        synchronized (this.lock) {
            this.successCount++;
            checkCompletion();
        }
    }
}
