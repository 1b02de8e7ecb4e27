/*
 * Client state callbacks that react only to suspension and validity checks, leaving the connected,
 * ready, failed and closed events as no-ops. Both active methods first make the owner refresh its
 * state, and suspension then forwards the cause to the owner's callbacks.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class GmsConnectionCallbacks implements ClientState {
    public GmsConnectionCallbacks(ClientStateHolder owner) {
        this.owner = owner;
    }

    public final ClientStateHolder owner;

    @Override
    public final void onConnected(Bundle bundle) {}

    @Override
    public final void onConnectionSuspended(int suspendCause) {
        ClientStateHolder holder = this.owner;
        holder.refreshState();

        holder.callbacks.onConnectionSuspended(suspendCause);
    }

    @Override
    public final void onConnectionReady() {}

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult, CacheRecord apiInfo, boolean isReady) {}

    @Override
    public final void onConnectionClosed() {}

    @Override
    public final boolean isConnectionValid() {
        ClientStateHolder holder = this.owner;
        // getClass only forces a dereference, so a null client throws NullPointerException;
        // otherwise the check always reports true.
        holder.client.getClass();

        holder.refreshState();
        return true;
    }

}
