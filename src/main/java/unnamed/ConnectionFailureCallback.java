/*
 * Lifecycle callback that also listens for dialog cancellation; subclasses report a failed
 * ConnectionResult with a client id, or report that it was resolved.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;

public abstract class ConnectionFailureCallback extends LifecycleCallback
    implements DialogInterface.OnCancelListener {

  public abstract void reportFailure(ConnectionResult result, int clientId);

  public abstract void reportResolved();
}
