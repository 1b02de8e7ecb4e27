package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class Mapper(
    val mutex: Mutex,
    val state: InitState,
    val holder: IntRef,
    val store: Processor
) {
    // Applies the updater to the current data under the lock, stores a changed result and returns the current data.
    suspend fun updateData(updater: suspend (Any?) -> Any?): Any? =
        mutex.withLock {
            // Updates are accepted only before initialization; once state.initialized is set,
            // every call throws.
            if (state.initialized) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }

            val updatedData = updater(holder.value)
            // An equal result is neither processed nor stored. Because process runs before the
            // holder changes, a throwing process leaves the old value.
            if (updatedData != holder.value) {
                store.process(updatedData, false)
                holder.value = updatedData
            }
            holder.value
        }
}
