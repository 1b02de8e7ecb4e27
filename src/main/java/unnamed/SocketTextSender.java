/*
 * The last step of NotificationClient.send. Told whether the client was connected, it either
 * reports false at once or sends the text on the stored socket and reports OkHttp's result. Each
 * invoke gives the completion exactly one boolean. The flag is read before this runs, so the
 * socket can still be missing here, and that case also reports false.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.WebSocket;

/** Sends one text on the push socket once told whether it is connected (moved out of NotificationLambda, its kind 1). */
public final class SocketTextSender implements Function1<Boolean, Unit> {
    public final Function1 completion;
    public final NotificationClient client;
    public final String text;

    public SocketTextSender(Function1 completion, NotificationClient client, String text) {
        this.completion = completion;
        this.client = client;
        this.text = text;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        if (!(Boolean) obj) {
            Log.w("NotificationSender", "sendMessage(): connection is not open, skipping send");
            ((Function1) this.completion).invoke(Boolean.FALSE);
        } else {
            WebSocketClient client = ((NotificationClient) this.client).webSocketClient;
            String text = (String) this.text;
            // Read again here because the socket may have been dropped since the connected flag
            // was read.
            WebSocket socket = (WebSocket) client.socketRef.get();
            boolean z;
            if (socket == null) {
                Log.w("WebSocketClient",
                        "send() skipped: socket is null, isOpen=" + client.isOpen + ", length=" + text.length()
                        + " payload=" + text);
                z = false;
            } else {
                try {
                    // OkHttp's send returns false when the text cannot be queued, for example when
                    // the socket is closing or its outgoing buffer is full. It does not wait for
                    // delivery.
                    z = socket.send(text);
                } catch (Throwable error) {
                    Log.w("WebSocketClient", "send() threw: " + error.getMessage(), error);
                    z = false;
                }
                Log.d("WebSocketClient", "send() length=" + text.length() + " success=" + z + " payload=" + text);
            }
            Log.d("NotificationSender", "sendMessage(): native send success=" + z);
            ((Function1) this.completion).invoke(z);
        }
        // Returns Unit to satisfy Function1<Boolean, Unit> for Kotlin callers.
        return Unit.INSTANCE;
    }
}
