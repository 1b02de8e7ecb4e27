/*
 * Task that asks the session's measurement settings for a test flag by ID on behalf of a listener.
 * On failure the listener receives null instead.
 */
package unnamed;

public final class TestFlagTask extends BaseTask {
    public final TestFlagListener listener;
    public final int flagId;
    public final PluginHolder session;

    public TestFlagTask(PluginHolder session, TestFlagListener listener, int flagId) {
        super(session, true);
        this.listener = listener;
        this.flagId = flagId;
        this.session = session;
    }

    @Override
    public final void execute() {
        MeasurementSettings settings = this.session.settings;
        // Fails before the request if the session has no settings.
        Checks.checkNotNull(settings);
        settings.getTestFlag(this.listener, this.flagId);
    }

    @Override
    public final void onFailure() {
        this.listener.zza(null);
    }
}
