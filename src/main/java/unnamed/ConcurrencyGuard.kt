/*
 * Runs suspend blocks under one Mutex, either waiting for it or trying it once without waiting.
 */
package unnamed

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ConcurrencyGuard(name: String) {

    private val mutex = Mutex()

    private val counter = kotlinx.atomicfu.atomic(0)
    fun currentCount(): Int? = counter.value

    val channel = flow<Int> { }

    suspend fun <T> withMutex(block: suspend () -> T): T {
        return mutex.withLock {
           block()
        }
    }

    suspend fun <T> runWithTryLock(block: suspend (acquired: Boolean) -> T): T {
        // The block runs even when the lock is busy and receives false; finally releases only a
        // lock this call acquired.
        val acquired = mutex.tryLock()
        try {
            return block(acquired)
        } finally {
            if (acquired) mutex.unlock()
        }
    }

}
