/*
 * A queued task that applies one stored value to the holder's measurement settings, with the
 * setter chosen by the type code given at construction. The value is cast to whatever the chosen
 * setter needs. If the type code and the value do not match, the task fails with a
 * ClassCastException when it runs, not when it is built.
 */
package unnamed;

import android.content.Intent;

public final class ConfigUpdateTask extends BaseTask {
    public final Object value;

    // type 0 sets measurement enabled, 1 the event interceptor, anything else the sGTM debug info.
    @Override
    public final void execute() {
        MeasurementSettings settings;
        switch (this.type) {
            case 0:
                settings = this.target.settings;
                Checks.checkNotNull(settings);
                // Of the three setters, only the measurement flag also receives the timestamp
                // inherited from the base task.
                settings.setMeasurementEnabled((Boolean) this.value, super.timestamp);
                break;
            case 1:
                settings = this.target.settings;
                Checks.checkNotNull(settings);
                settings.setEventInterceptor((EventInterceptorProxy) this.value);
                break;
            default:
                settings = this.target.settings;
                Checks.checkNotNull(settings);
                settings.setSgtmDebugInfo((Intent) this.value);
        }
    }

    public ConfigUpdateTask(PluginHolder pluginHolder, Object data, int type) {
        super(pluginHolder, true);
        this.type = type;
        this.value = data;
        this.target = pluginHolder;
    }

    public final int type;
    public final PluginHolder target;
}
