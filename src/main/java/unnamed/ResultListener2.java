package unnamed;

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
      // Kind 0 forwards a Yandex Pay result; the sign-in result (kind 1) is handled by YandexAuthResultListener.
      switch (kind) {
         case 0:
            YPayLauncher.a((YPayLauncher) this.target, (YPayResult) value);
            return;
      }
   }
}
