/*
 * Base for Binder objects that serve their own IInterface, leaving each subclass to handle
 * transaction codes in onInterfaceTransact.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceBinder extends Binder implements IInterface {
    public InterfaceBinder(String str) {
        // Attaching this object under the descriptor lets queryLocalInterface with that descriptor
        // return it directly within the same process.
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean onInterfaceTransact(int code, Parcel data, Parcel reply);

    @Override // android.os.Binder, android.os.IBinder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = false;
        // Codes up to LAST_CALL_TRANSACTION are app calls and must carry the matching interface
        // token, which enforceInterface checks. Higher codes get Binder's default handling first
        // and reach onInterfaceTransact only when that returns false.
        if (code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(getInterfaceDescriptor());
        } else {
            handled = super.onTransact(code, data, reply, flags);
        }
        if (handled) {
            return true;
        }
        return onInterfaceTransact(code, data, reply);
    }
}
