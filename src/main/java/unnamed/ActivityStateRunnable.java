/*
 * Runs activity lifecycle work for a PreferenceCheckingStage and picks the work by mode: 0 handles
 * a pause and any other value handles a resume, and each logs the captured timestamp. A pause
 * posts a DelayedTask 2000 ms out on the stage's handler and keeps it in the WebViewHolder
 * payload. A resume removes that stored task, so a resume inside the delay stops it from running.
 * A resume also restarts the session task when enabled or flagged, clears the timeout preference
 * and the pending-resume flag, may retry trigger registration and sends a session tick.
 */
package unnamed;

public final class ActivityStateRunnable implements Runnable {

    /**
     * Selects the branch in run(): 0 is pause and every other value falls to the resume branch, so
     * an unexpected value is treated as a resume.
     */
    public final int mode;

    /**
     * Event time from the caller; it is logged and, on resume, written to the session start and
     * last times.
     */
    public final long timestamp;

    public final PreferenceCheckingStage owner;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    PreferenceCheckingStage preferenceCheckingStage = this.owner;
                    // Thread and initialization checks run before anything is logged or changed.
                    preferenceCheckingStage.ensureWorkerThread();
                    preferenceCheckingStage.ensureInitialized();
                    RoomDbMigration info = preferenceCheckingStage.getLogger().info;
                    long j = this.timestamp;
                    info.logTime(j, "Activity paused, time");
                    WebViewHolder webViewHolder = preferenceCheckingStage.webViewHolder;
                    PreferenceCheckingStage context = (PreferenceCheckingStage) webViewHolder.state;
                    ((MeasurementRuntime) context.app).clock.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    // The task gets both the current wall-clock time and the pause timestamp, and
                    // it is kept in payload so a later resume can cancel it.
                    DelayedTask task = new DelayedTask(webViewHolder, currentTimeMillis, j);
                    webViewHolder.payload = task;
                    // Runs after 2000 ms unless a resume removes it first.
                    context.handler.postDelayed(task, 2000L);
                    if (((MeasurementRuntime) preferenceCheckingStage.app).appConfig.isEnabled()) {
                        SessionInfo sessionSummary = preferenceCheckingStage.sessionInfo;
                        ((SessionTask) sessionSummary.task).execute();
                    }
                    return;
                }
            default:
                {
                    PreferenceCheckingStage stage = this.owner;
                    stage.ensureWorkerThread();
                    SessionInfo sessionInfo = stage.sessionInfo;
                    stage.ensureInitialized();
                    RoomDbMigration info = stage.getLogger().info;
                    long initialTimestamp = this.timestamp;
                    info.logTime(initialTimestamp, "Activity resumed, time");
                    AppConfig appConfig = ((MeasurementRuntime) stage.app).appConfig;
                    // With FLAG_RESUME_CHECK on, the session restarts when the config is enabled
                    // or pendingResume is set; with it off, the persisted sessionTimeout
                    // preference takes the place of pendingResume.
                    if (appConfig.isFlagEnabled(null, Flags.FLAG_RESUME_CHECK)) {
                        if (appConfig.isEnabled() || stage.pendingResume) {
                            ((PreferenceCheckingStage) sessionInfo.context).ensureWorkerThread();
                            ((SessionTask) sessionInfo.task).execute();
                            // Start and last times both become the resume timestamp, so a resume
                            // at 1000 sets both to 1000.
                            sessionInfo.startTime = initialTimestamp;
                            sessionInfo.lastTime = initialTimestamp;
                        }
                    } else if (appConfig.isEnabled() || stage.getPreferences().sessionTimeout.get()) {
                        ((PreferenceCheckingStage) sessionInfo.context).ensureWorkerThread();
                        ((SessionTask) sessionInfo.task).execute();
                        sessionInfo.startTime = initialTimestamp;
                        sessionInfo.lastTime = initialTimestamp;
                    }
                    WebViewHolder webViewHolder = stage.webViewHolder;
                    PreferenceCheckingStage context = (PreferenceCheckingStage) webViewHolder.state;
                    context.ensureWorkerThread();
                    // Null if no pause has stored a task yet, in which case nothing is removed.
                    DelayedTask task = (DelayedTask) webViewHolder.payload;
                    if (task != null) {
                        context.handler.removeCallbacks(task);
                    }
                    // Cleared only after the session decision above has read it, so the next
                    // resume sees false unless something sets it again.
                    context.getPreferences().sessionTimeout.set(false);
                    context.ensureWorkerThread();
                    context.pendingResume = false;
                    // The retry needs both the flag and a pending registration on the trigger
                    // manager.
                    if (((MeasurementRuntime) context.app).appConfig.isFlagEnabled(null, Flags.FLAG_TRIGGER_RETRY)
                            && context.getTriggerManager().needsRegistration) {
                        context.getLogger().info.log("Retrying trigger URI registration in foreground");
                        context.getTriggerManager().retryRegistration();
                    }
                    DelegatingHandler delegatingHandler = stage.sessionHandler;
                    PreferenceCheckingStage context2 = (PreferenceCheckingStage) delegatingHandler.payload;
                    MeasurementRuntime app = (MeasurementRuntime) context2.app;
                    context2.ensureWorkerThread();
                    // The tick is sent only while the runtime reports itself active, and it
                    // carries the current wall-clock time.
                    if (app.isActive()) {
                        app.clock.getClass();
                        delegatingHandler.handleSessionTick(System.currentTimeMillis());
                    }
                    return;
                }
        }
    }

    /**
     * Argument order is stage, timestamp, mode, which differs from the field order.
     */
    public ActivityStateRunnable(PreferenceCheckingStage preferenceCheckingStage, long timestamp, int mode) {
        this.mode = mode;
        this.timestamp = timestamp;
        this.owner = preferenceCheckingStage;
    }
}
