package unnamed

/**
 * permits is stored but not read in this class.
 */
class SemaphoreAcquireWrapper(
    @JvmField val boundsScope: BoundsScope,
    @JvmField val dispatcher: WorkDispatcher,
    semaphore: PermitSemaphoreImpl,
    @JvmField val permits: Int
) : SuspendCallable {

    @JvmField
    val semaphore: PermitSemaphore = semaphore

    // Holds one permit while the work runs on the shared dispatcher; the permit is released on every exit.
    override suspend fun call(): CallResult {
        // Suspends until a permit is free, which bounds how many calls run at once.
        semaphore.acquire()
        try {
            return ContextRunner.withContext(DispatcherHolder.dispatcher, InterruptibleCall(ContinuationLambda(this, 3), null)) as CallResult
        } finally {
            semaphore.release()
        }
    }
}
