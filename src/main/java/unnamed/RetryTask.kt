/*
 * A scheduled Runnable that logs which run it is and then calls the scheduler's retry.
 */
package unnamed

import android.util.Log

/** One run of [scheduler]'s retry: kind 0 is the first run at connect, kind 1 the run at each interval. */
class RetryTask(private val scheduler: RetryScheduler, private val kind: Int) : Runnable {
    override fun run() {
        Log.d("RetryScheduler", if (kind == 0) "first retry run" else "retry run")
        // If the retry throws, a ScheduledExecutorService does not repeat this task again.
        scheduler.runRetry()
    }
}
