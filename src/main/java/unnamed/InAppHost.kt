/*
 * Drives the display of in-app messages. After startJob, it watches the interactor's activation
 * state, and each time that state is true it waits for the app to be foregrounded and records a
 * visit. It then shows fetched messages and expired delayed messages concurrently. At construction
 * it also registers a session listener that refreshes targeting status for the current activity on
 * lock and unlock. Work runs in a supervisor scope whose handler ignores failures, so one failed
 * child does not cancel its siblings.
 */
package unnamed

import android.app.Activity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class InAppHost(
    inAppMessageViewDisplayer: ActivityState,
    private val inAppInteractor: InAppInteractor,
    defaultDispatcher: CoroutineDispatcher,
    private val monitoringInteractor: ConfigManager,
    private val sessionStorageManager: SessionState2,
    private val userVisitManager: UserVisitManager,
    private val inAppMessageDelayedManager: InAppMessageScheduler,
    private val timeProvider: TimeProvider,
) {

    private val viewDisplayer: ViewDisplayer = inAppMessageViewDisplayer

    // Failures of coroutines launched in this scope are swallowed
    private val scope = CoroutineScope(
        defaultDispatcher +
                SupervisorJob() +
                CoroutineExceptionHandler { _, _ -> }
    )

    /**
     * The listener reads the activity through a weak reference and returns if it is gone or not a
     * WeakReference; the interactor must be an InAppInteractorImpl or the cast throws.
     */
    init {
        sessionStorageManager.listeners.add(
            object : SessionListener() {
                override fun lockApp() {
                    val activity =
                        (viewDisplayer.activity as? WeakReference<Activity>)?.get() ?: return

                    (inAppInteractor as InAppInteractorImpl).updateTargetingActiveAppStatus(
                        activity = activity
                    )
                }

                override fun unlockApp() {
                    val activity =
                        (viewDisplayer.activity as? WeakReference<Activity>)?.get() ?: return

                    (inAppInteractor as InAppInteractorImpl).updateTargetingActiveAppStatus(
                        activity = activity
                    )
                }
            }
        )
    }

    fun startMonitoring() {
        monitoringInteractor.startMonitoring()
    }

    private var job: Job? = null
    fun startJob() {
        job = scope.launch {
            inAppInteractor.isInAppMessageActivatedState.collect {
                // Every true value launches a separate run, and earlier runs are not cancelled
                // here.
                if (it) launchInAppMessages()
            }
        }
    }

    /**
     * If this run fails, its handler cancels the current watcher and starts a new one so
     * activation is collected again, storing it in job.
     */
    private fun launchInAppMessages() = scope.launch(
        context = CoroutineExceptionHandler { _, _ ->
            job?.cancel()
            job = scope.launch {
                inAppInteractor.isInAppMessageActivatedState.collect {
                    if (it) launchInAppMessages()
                }
            }
        }
    ) {
        sendAppIsForegrounded()
        coroutineScope {
            launch { collectInAppMessages() }
            launch { collectDelayedInAppMessages() }
        }
    }

    /**
     * Suspends until the foreground state first emits true, then records one visit per call.
     */
    private suspend fun sendAppIsForegrounded() {
        withContext(Dispatchers.Default) {
            sessionStorageManager.isForegroundState()
                .first { isForeground -> isForeground }
        }
        userVisitManager.visitEventOccurred()
    }

    private suspend fun collectDelayedInAppMessages() {
        inAppMessageDelayedManager.observeExpired()
            .collect { inAppMessage ->
                inAppInteractor.showInAppDelayed(inAppMessage)
            }
    }

    private suspend fun collectInAppMessages() {
        inAppInteractor.fetchMessages()
            .collect { inAppMessage ->
                inAppInteractor.showDirectInApp(inAppMessage)
            }
    }

    private companion object
}
