/*
 * Adapts a MeasurementDelegate to the MeasurementProxy type by passing each overridden call
 * straight through with the same arguments and returning the delegate's result unchanged. The
 * delegate given at construction is the only state, and no method adds validation, caching or
 * error handling, so any exception or null result comes from the delegate.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class DelegatingMeasurementStub extends MeasurementProxy {

    /**
     * Set once in the constructor and used by every method; a null delegate makes each call fail
     * with NullPointerException.
     */
    public final MeasurementDelegate delegate;

    public DelegatingMeasurementStub(MeasurementDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int countEvents(String origin) {
        return this.delegate.countEvents(origin);
    }

    @Override
    public final void deleteUserProperty(String name) {
        this.delegate.deleteUserProperty(name);
    }

    @Override
    public final void setUserPropertyOwner(String appId) {
        this.delegate.setUserPropertyOwner(appId);
    }

    @Override
    public final long generateEventId() {
        return this.delegate.generateEventId();
    }

    @Override
    public final String getAppId() {
        return this.delegate.getAppId();
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override
    public final String getCurrentScreenClass() {
        return this.delegate.getCurrentScreenClass();
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.getGmpAppId();
    }

    @Override
    public final List getConditionalUserProperties(String origin, String propertyName) {
        return this.delegate.getConditionalUserProperties(origin, propertyName);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        this.delegate.logEvent(origin, name, params);
    }

    @Override
    public final Map getUserProperties(String origin, String propertyName, boolean deleteOldValue) {
        return this.delegate.getUserProperties(origin, propertyName, deleteOldValue);
    }

    @Override
    public final void setConditionalUserProperty(String origin, String name, Bundle params) {
        this.delegate.setConditionalUserProperty(origin, name, params);
    }

    @Override
    public final void setConsentSettings(Bundle params) {
        this.delegate.setConsentSettings(params);
    }

}
