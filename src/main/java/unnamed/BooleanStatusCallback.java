/*
 * Completes a pending Play services call when its Status arrives, handing the status, the Boolean
 * given at construction and the callback to BuffersKt.complete.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class BooleanStatusCallback extends StatusCallback {
    public final Object result;
    public final FlutterOptions callback;

    public BooleanStatusCallback(Boolean result, FlutterOptions callback) {
        super();
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final void onResult(Status status) {
        BuffersKt.complete(status, this.result, this.callback);
    }
}
