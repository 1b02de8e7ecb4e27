/*
 * Starts the in-app manager after init, serialized by a mutex, and only while firstInitCall is
 * still true.
 */
package unnamed

suspend fun inAppStartCoroutine() {
    MigrationExecutor.initMutex.lock()
    try {
        Logger3.log(
            MigrationExecutor,
            "Start inapp manager after init. firstInitCall: ${MigrationExecutor.firstInitCall.get()}"
        )
        // getAndSet(false) lets one caller run startup; later callers only log.
        if (MigrationExecutor.firstInitCall.getAndSet(false)) {
            MigrationExecutor.inAppManager().start()
            MigrationExecutor.inAppManager().initialize()
            AnalyticsSender.events.emit(InAppEvent.AppStartup)
            val impl = MigrationExecutor.inAppManager().startLoading()
            // Joining the loading job keeps the lock held until loading ends.
            impl.join()
        }
    } finally {
        // The lock is released even when startup throws or is cancelled.
        MigrationExecutor.initMutex.unlock(null)
    }
}
