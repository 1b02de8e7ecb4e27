/*
 * Under a shared mutex, cancels the coordinator's current job, pops the head of the pending queue
 * if its readyAt has passed, emits that message with its position through the coordinator's
 * scheduler, then has the coordinator schedule again.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class WinnerEmitter(
    private val mutex: Mutex,
    private val coordinator: InAppMessageScheduler
) {

    suspend fun emitWinner(scope: CoroutineScope) {
        mutex.withLock {
            coordinator.currentJob?.cancel(null)

            val pendingMessagesCopy = coordinator.pendingMessages

            val newTime = coordinator.timeProvider.currentTimeMillis()

            // Only the head is checked, so if it is not yet due nothing is emitted, even when a
            // later entry is.
            val winner = pendingMessagesCopy.peek()?.takeIf { it.readyAt <= newTime }?.let {
                pendingMessagesCopy.poll()
            }

            if (winner != null) {
                scope.logMessage("Winner found: ${winner.inApp.id}. Emitting to show.")

                coordinator.scheduler.emit(
                    Pair(winner.inApp, winner.position)
                )

                // Only the first ready In-App is shown; every other one that is already due is dropped
                do {
                    val other = pendingMessagesCopy.peek()
                        ?.takeIf { it.readyAt <= newTime }
                        ?.let { pendingMessagesCopy.poll() }
                    scope.logMessage("Discarding other ready In-App: ${other?.inApp?.id}")
                } while (other != null)
            }
            // This runs whether or not a winner was found, and it still runs inside the lock.
            coordinator.scheduleNext()
        }
    }
}
