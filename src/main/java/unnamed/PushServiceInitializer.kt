/*
 * Fills the shared MigrationExecutor.services list with the enabled services and registers each
 * one asynchronously in MigrationExecutor.scope. Checking the list both before and inside
 * MigrationExecutor.mutex stops concurrent callers from registering twice, and initCoroutine is
 * launched after a bounded wait.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class PushServiceInitializer(
    private val services: List<PushService>,
    private val appContext: Context
) {
    suspend fun initPushServices() {
        if (services.isEmpty()) {
            Logger.warn(MigrationExecutor, "initPushServices: Push services list is empty", null)
            return
        }
        // Lock-free fast path, repeated under the lock because another caller may fill the list in
        // the meantime.
        if (MigrationExecutor.services.isNotEmpty()) {
            Logger.info(MigrationExecutor, "initPushServices: Push services already initialized")
            return
        }

        MigrationExecutor.mutex.withLock {
            if (MigrationExecutor.services.isNotEmpty()) {
                Logger.info(MigrationExecutor, "initPushServices: Push services already initialized")
                return
            }
            Logger.info(
                MigrationExecutor,
                "initPushServices: ${services.joinToString(transform = PushService::viewTag)}"
            )
            PerformanceTimer.start("INIT_PUSH_SERVICES")
            // If every service is disabled, the list stays empty, so later calls run this block
            // again.
            MigrationExecutor.services = MigrationExecutor.prepareServices(services).filter {
                it.isEnabled(appContext)
            }

            val servicesLaunch = MigrationExecutor.services.map { service ->
                MigrationExecutor.scope.async {
                    registerPushService(service, appContext)
                }
            }
            // Bounds the wait on all registrations to 5,000 ms.
            TaskQueue.awaitWithTimeout(servicesLaunch, 5_000L)
            Logger.info(
                MigrationExecutor,
                "initPushServices completed in ${PerformanceTimer.elapsed("INIT_PUSH_SERVICES")}"
            )
            // Not awaited, so the lock is released without waiting for it.
            MigrationExecutor.scope.launch { initCoroutine(appContext) }
        }
    }
}
