/*
 * Queues messages whose send reported false and tries them again whenever its RetryScheduler runs
 * retryPending. The caller still hears the first outcome at once, and later retries report to no
 * one.
 */
package unnamed

import java.util.concurrent.ConcurrentLinkedQueue
import ru.alsalin.notificationsender.socket.models.AlsalinWebsocketData

/**
 * The push channel's sender (MainActivity.getMindboxLazy()): sends the Dart side's messages through [client];
 * a message whose send fails waits for [retryScheduler]'s next run.
 */
class NotificationSender(@JvmField val socketClient: WebSocketClient, private val client: NotificationClient) {
    /**
     * Concurrent queue, since sendMessage and the scheduler's thread can both touch it.
     */
    private val pending = ConcurrentLinkedQueue<AlsalinWebsocketData>()
    @JvmField val retryScheduler = RetryScheduler(::retryPending)

    fun sendMessage(message: AlsalinWebsocketData, callback: SendCallback) {
        client.send(message) { sent ->
            if (!sent) pending.add(message)
            callback(sent)
        }
    }

    private fun retryPending() {
        // Polls only as many messages as were pending at the start, so a message re-added by a
        // failing send waits for the next run instead of looping. For example, with 3 pending and
        // the socket still down, each is polled, fails and is re-added, and the pass stops after
        // 3.
        repeat(pending.size) {
            // The return covers the queue being emptied first by another thread.
            val message = pending.poll() ?: return
            client.send(message) { sent -> if (!sent) pending.add(message) }
        }
    }
}
