/*
 * Binder callback interface notified on location flush and availability changes.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.internal.location.zzl;

public interface LocationCallbackBinder extends IInterface {

    void onFlush();

    void onLocationAvailability(zzl availability);
}
