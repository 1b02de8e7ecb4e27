/*
 * A binder stub for sign-in callbacks, registered under the ISignInCallbacks descriptor.
 * dispatchTransaction reads the parcelable arguments for codes 3, 4, 6, 7, 8 and 9. It then calls
 * ensureConsumed on the parcel and writes a no-exception reply. Any other code gets no reply and
 * returns false. onSignInComplete is left to subclasses, and code 8 is the only path that calls
 * it.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks {

  public SignInCallbacksStub() {
    super("com.google.android.gms.signin.internal.ISignInCallbacks", 1);
  }

  // Every known code is read from the parcel, but only code 8 is passed on.
  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
    switch (code) {
      case 3:
        // Parcelables must be read in the order they were written, so swapping these two reads
        // would misread the data.
        ConnectionResult connectionResult = (ConnectionResult) ParcelReader.readParcelable(data, ConnectionResult.CREATOR);
        zaa accountResult = (zaa) ParcelReader.readParcelable(data, com.google.android.gms.signin.internal.zaa.CREATOR);
        ParcelReader.ensureConsumed(data);
        break;
      case 4:
        Status status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
        ParcelReader.ensureConsumed(data);
        break;
      case 6:
        status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
        ParcelReader.ensureConsumed(data);
        break;
      case 7:
        status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
        GoogleSignInAccount account = (GoogleSignInAccount) ParcelReader.readParcelable(data, GoogleSignInAccount.CREATOR);
        ParcelReader.ensureConsumed(data);
        break;
      case 8:
        zak response = (zak) ParcelReader.readParcelable(data, com.google.android.gms.signin.internal.zak.CREATOR);
        ParcelReader.ensureConsumed(data);
        onSignInComplete(response);
        break;
      case 9:
        zag consentResult = (zag) ParcelReader.readParcelable(data, com.google.android.gms.signin.internal.zag.CREATOR);
        ParcelReader.ensureConsumed(data);
        break;
      default:
        // For codes it does not handle, the method writes nothing to the reply and reports false.
        return false;
    }
    // Every handled code reaches this line, including those whose data is read and then dropped.
    reply.writeNoException();
    return true;
  }
}
