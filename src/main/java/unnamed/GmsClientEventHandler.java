/*
 * Processes messages arriving on a Handler bound to the given Looper and delivers connection
 * callbacks to listeners. Listener lists, the connected flag, the failure counter and the
 * processing flag are shared state; delivery checks run under lock. Only message 1 is handled: it
 * calls onConnected on the listener in message.obj, but only if that listener may still receive
 * it. Other codes are logged with Log.wtf and reported as not handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class GmsClientEventHandler implements Handler.Callback {

    public final GmsClient client;
    public final ArrayList registeredListeners;
    public final ArrayList pendingListeners;
    public final ArrayList failedListeners;
    /**
     * Volatile so that reads outside lock see the latest connection state.
     */
    public volatile boolean connected;
    public final AtomicInteger failureCount;
    public boolean processing;
    public final Object lock;

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // Message 1 must carry a ConnectionCallbacks in obj, or the cast throws.
                final ConnectionCallbacks listener = (ConnectionCallbacks) message.obj;
                synchronized (this.lock) {
                    // Rechecked at delivery time, so a listener unregistered or a client
                    // disconnected after the message was posted is not called.
                    if (connected && this.client.isConnected() && registeredListeners.contains(listener)) {
                        listener.onConnected(null);
                    }
                }
                return true;
            default:
                int what = message.what;
                Log.wtf("GmsClientEvents", FipsMode.format(what, "Don't know how to handle message: "), new Exception());
                // Returning false lets Handler fall back to its own handleMessage for the unknown
                // code.
                return false;
        }
    }

    public GmsClientEventHandler(Looper looper, GmsClient client) {
        this.registeredListeners = new ArrayList<>();
        this.pendingListeners = new ArrayList<>();
        this.failedListeners = new ArrayList<>();
        this.connected = false;
        this.failureCount = new AtomicInteger(0);
        this.processing = false;
        this.lock = new Object();
        this.client = client;
        this.handler = new MainHandler(looper, this);
    }

    public final MainHandler handler;
}
