package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceBinder extends Binder implements IInterface {
    public InterfaceBinder(String str) {
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean onInterfaceTransact(int i, Parcel parcel, Parcel parcel2);

    @Override // android.os.Binder, android.os.IBinder
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean z = false;
        if (i <= 16777215) {
            parcel.enforceInterface(getInterfaceDescriptor());
        } else {
            z = false | super.onTransact(i, parcel, parcel2, i2);
        }
        if (z) {
            return true;
        }
        return onInterfaceTransact(i, parcel, parcel2);
    }
}
