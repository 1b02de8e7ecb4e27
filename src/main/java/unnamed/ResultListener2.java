package unnamed;

import android.util.Log;

import com.yandex.authsdk.YandexAuthResult;
import com.yandex.pay.YPayLauncher;
import com.yandex.pay.YPayResult;

public final class ResultListener2 implements ActivityResultCallback {
   public final Object target;
   public final int kind;

   public ResultListener2(Object target, int i) {
      this.kind = i;
      this.target = target;
   }

   @Override
   public final void onActivityResult(Object value) {
      // Kind 0 forwards a Yandex Pay result; any other kind treats target as YandexAuthHandler and
      // value as YandexAuthResult.
      switch (kind) {
         case 0:
            YPayLauncher.a((YPayLauncher) this.target, (YPayResult) value);
            return;
         default:
            YandexAuthHandler owner = (YandexAuthHandler) target;
            YandexAuthResult result = (YandexAuthResult) value;
            Checks.checkNotNull(result, "result");
            ResultCallback callback = owner.callback;
            if (result instanceof YandexAuthResult.Success) {
               YandexAuthResult.Success success = (YandexAuthResult.Success) result;
               Log.d("YA_AUTH", "SUCCESS");
               String token = success.getToken().getValue();
               callback.invoke(MapFactory.mapOf(new MapEntry("status", "success"), new MapEntry("token", token)));
            } else {
               // Cancelled maps to status cancelled; a result that is not Success, Failure or
               // Cancelled throws.
               if (!(result instanceof YandexAuthResult.Failure)) {
                  if (result.equals(YandexAuthResult.Cancelled.INSTANCE)) {
                     Log.d("YA_AUTH", "AUTH IS CANCEL");
                     callback.invoke(MapUtils.singletonMap(new MapEntry("status", "cancelled")));
                     return;
                  }

                  throw new IllegalDelayException();
               }

               String error = ((YandexAuthResult.Failure) result).getException().getMessage();
               Log.d("YA_AUTH", "ERROR: " + error);
               // A failure without a message is reported with an empty error string, so the map
               // never holds a null error.
               if(error == null) {
                  error = "";
               }

               callback.invoke(MapFactory.mapOf(new MapEntry("status", "failure"), new MapEntry("error", error)));
            }

      }
   }
}
