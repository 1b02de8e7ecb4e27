/*
 * Adapts a ResumableContinuationImpl waiting on an OwnedMutex: most calls forward straight to the
 * wrapped continuation, but both resume paths also clear the owner recorded for the mutex.
 */
package unnamed;

public final class CoroutineResumeDelegate implements ResumableContinuation, CancellationWaiter {
  public final OwnedMutex owner;
  public final ResumableContinuationImpl continuation;

  public CoroutineResumeDelegate(OwnedMutex mutex, ResumableContinuationImpl cont) {
    this.owner = mutex;
    this.continuation = cont;
  }

  @Override
  public final void onCancellation(WaiterSegment cause, int flags) {
    continuation.onCancellation(cause, flags);
  }

  /**
   * The owner is cleared only when the wrapped continuation accepted the resume and returned a
   * non-null token; a null token leaves the mutex state as it was.
   */
  @Override
  public final ResumeToken tryResume(Object obj, CancellationCallback onCancellation) {
    UnitValue unit = (UnitValue) obj;
    OwnedMutex mutex = owner;
    CallbackLambda callback = new CallbackLambda(mutex, this);
    ResumeToken tryResume = continuation.tryResumeInternal(unit, callback);
    if (tryResume != null) {
      OwnedMutex.OWNER.set(mutex, null);
    }
    return tryResume;
  }

  @Override
  public final ExecutionContext getContext() {
    return continuation.context;
  }

  /**
   * Clears the owner before resuming, then resumes with the continuation's own resume mode and a
   * callback built around a MutexCallback for this mutex and delegate.
   */
  @Override
  public final void resume(Object obj, CancellationCallback onCancellation) {
    OwnedMutex.OWNER.set(owner, null);
    MutexCallback releaseCallback = new MutexCallback(owner, this);
    ResumableContinuationImpl target = continuation;
    target.resumeWithMode(UnitValue.INSTANCE, target.resumeMode, new CallbackLambda(releaseCallback, 1));
  }

  @Override
  public final void completeResume(Object token) {
    continuation.completeResume(token);
  }

  @Override
  public final void resumeWith(Object result) {
    continuation.resumeWith(result);
  }
}
