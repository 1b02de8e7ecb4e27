/*
 * Handler subclass whose constructors pass the given Looper, plus a callback where one is given,
 * to Handler; the int argument is not stored and only picks a constructor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {

  public MainHandler(Looper looper, int variant) {
    super(looper);
    Looper.getMainLooper();
  }

  public MainHandler(Looper looper, Handler.Callback callback) {
    super(looper, callback);
    Looper.getMainLooper();
  }

  public MainHandler(Looper looper) {
    super(looper);
  }

  public MainHandler(Looper looper, Handler.Callback callback, int variant) {
    super(looper, callback);
  }
}
