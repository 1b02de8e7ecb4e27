/*
 * Turns the sign-in activity result into a small string map for the manager's callback and logs
 * each outcome under the YA_AUTH tag. Success gives status and token, cancellation gives status
 * only, and failure gives status and the exception's message. Each result of a known kind leads to
 * exactly one callback call, and a result of any other kind throws instead.
 */
package unnamed;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.yandex.authsdk.YandexAuthResult;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Hands the sign-in result to the manager's callback (moved out of ResultListener2, its kind 1). */
public final class YandexAuthResultListener implements ActivityResultCallback<YandexAuthResult> {
   public final YandexAuthManager target;

   public YandexAuthResultListener(YandexAuthManager target) {
      this.target = target;
   }

   @Override
   public final void onActivityResult(YandexAuthResult value) {
      YandexAuthManager owner = target;
      YandexAuthResult result = value;
      // A null result throws NullPointerException before any callback is made.
      Intrinsics.checkNotNull(result, "result");
      Function1 callback = owner.callback;
      if (result instanceof YandexAuthResult.Success) {
         YandexAuthResult.Success success = (YandexAuthResult.Success) result;
         Log.d("YA_AUTH", "SUCCESS");
         // Only the token's string value goes into the map.
         String token = success.getToken().getValue();
         callback.invoke(MapsKt.mapOf(new Pair("status", "success"), new Pair("token", token)));
      } else {
         // Cancelled maps to status cancelled; a result that is not Success, Failure or
         // Cancelled throws.
         if (!(result instanceof YandexAuthResult.Failure)) {
            // Cancelled is a singleton object, so equality with its INSTANCE identifies it.
            if (result.equals(YandexAuthResult.Cancelled.INSTANCE)) {
               Log.d("YA_AUTH", "AUTH IS CANCEL");
               callback.invoke(MapsKt.mapOf(new Pair("status", "cancelled")));
               return;
            }

            throw new NoWhenBranchMatchedException();
         }

         // Only the message crosses to the callback; the exception itself and its cause do not.
         String error = ((YandexAuthResult.Failure) result).getException().getMessage();
         Log.d("YA_AUTH", "ERROR: " + error);
         // A failure without a message is reported with an empty error string, so the map
         // never holds a null error.
         if(error == null) {
            error = "";
         }

         callback.invoke(MapsKt.mapOf(new Pair("status", "failure"), new Pair("error", error)));
      }
   }
}
