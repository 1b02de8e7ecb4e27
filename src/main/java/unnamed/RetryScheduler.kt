/*
 * Holds the state that retry runs share, namely a running flag, one scheduler thread and the
 * interval, and lets RetryTask run the retry.
 */
package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs [retry] (resending the messages whose send failed) on its own thread: once when the push socket is
 * first connected, then every [intervalMillis] (socket_info's retry_send_push_time); started by PluginMethodHandler.
 */
class RetryScheduler(private val retry: () -> Unit) {
    @JvmField val running = AtomicBoolean(false)
    /**
     * One thread, so runs scheduled on this executor never overlap.
     */
    @JvmField val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Defaults to 300000 ms, which is five minutes; it is volatile so a change made on another
     * thread is seen.
     */
    @JvmField @Volatile var intervalMillis = 300_000L

    fun runRetry() = retry()
}
