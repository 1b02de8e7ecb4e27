/*
 * Forwards a connection outcome to the holder's progress callbacks. On failure it also records the
 * error code and the current wall-clock time in the holder.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Reports connection results to the client's progress callbacks.
 */
public final class ConnectionResultHandler extends ConnectionHolderBase {
    public final ClientCall holder;

    public ConnectionResultHandler(ClientCall holder, int handlerIndex) {
        super(holder, handlerIndex, null);
        this.holder = holder;
    }

    @Override
    public final void onFailure(ConnectionResult failure) {
        ClientCall client = holder;
        client.progressCallbacks.reportConnectionResult(failure);
        // These fields live on the shared ClientCall, so anything holding that call sees the
        // latest failure.
        client.lastFailedStatus = failure.getErrorCode();
        client.lastFailedTime = System.currentTimeMillis();
    }

    @Override
    public final boolean onSuccess() {
        holder.progressCallbacks.reportConnectionResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
