/*
 * Relays background-state changes onto the manager's handler, so they are handled on that
 * handler's thread rather than the caller's.
 */
package unnamed;

import android.os.Handler;

public final class BackgroundStateForwarder implements BackgroundStateListener {
   public final ApiManager manager;

   public BackgroundStateForwarder(ApiManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onBackgroundStateChanged(boolean inBackground) {
      Handler handler = this.manager.handler;
      // Message what 1 carries the boolean, boxed, as the message object.
      handler.sendMessage(handler.obtainMessage(1, inBackground));
   }
}
