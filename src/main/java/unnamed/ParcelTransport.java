/*
 * Base for Binder client proxies. It keeps the remote binder and interface descriptor, builds
 * request parcels stamped with that descriptor, sends them with transact and reads back any
 * exception the remote side wrote. The void variants recycle both parcels, while the reply
 * variants recycle the request and hand the reply to the caller. transactOneWay, transactSafe and
 * transactUnchecked rethrow any Throwable, RemoteException included, without declaring it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ParcelTransport implements IInterface {
    public final int version;
    public final IBinder remote;
    public final String descriptor;

    public ParcelTransport(IBinder binder, String descriptor, int version) {
        this.version = version;
        this.remote = binder;
        this.descriptor = descriptor;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        // Every version returns the same remote binder.
        switch (this.version) {
            case 0:
                return this.remote;
            case 1:
                return this.remote;
            case 2:
                return this.remote;
            default:
                return this.remote;
        }
    }

    public Parcel obtainRequestParcel() {
        Parcel request = Parcel.obtain();
        // The token goes first so the remote side can check the interface before reading any
        // arguments.
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    public void transactOneWay(Parcel parcel, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, reply, 0);
                // readException rethrows an exception the remote side wrote into the reply; the
                // finally block recycles both parcels either way, so the caller's parcel is
                // unusable after this call.
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public void transactVoid(Parcel parcel, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, reply, 0);
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    public Parcel obtainParcel() {
        // Both branches build the same token-stamped parcel.
        switch (this.version) {
            case 1:
                Parcel request = Parcel.obtain();
                request.writeInterfaceToken(this.descriptor);
                return request;
            default:
                Parcel defaultRequest = Parcel.obtain();
                defaultRequest.writeInterfaceToken(this.descriptor);
                return defaultRequest;
        }
    }

    public void transactSafe(Parcel parcel, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, reply, 0);
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public Parcel transactUnchecked(Parcel parcel, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, reply, 0);
                reply.readException();
                // The reply is returned unrecycled and the caller must recycle it after reading;
                // on a runtime exception it is recycled here before rethrowing.
                return reply;
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public Parcel transactForReply(Parcel parcel, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrowUnchecked(th).
        throw (T) thrown;
    }
}
