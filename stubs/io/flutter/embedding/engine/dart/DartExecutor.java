// Stand-in for the Flutter engine's DartExecutor (io.flutter is not served): the engine's BinaryMessenger.
// Native handlers are registered per channel; what native code sends goes to the Dart side the host attached,
// and what the Dart side sends (sendFromDart) reaches the native handler of that channel.
package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;

public final class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    private DartSide dartSide;

    /** What the Dart side of this stand-in receives: every message the native code sends to Dart. */
    public interface DartSide {
        void onMessage(String channel, ByteBuffer message, BinaryReply reply);
    }

    public void setDartSide(DartSide dartSide) {
        this.dartSide = dartSide;
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        if (dartSide != null) {
            // Messages reach the DartSide at once on the caller's thread, unlike Flutter, which
            // passes them to the engine and answers later on the platform thread.
            dartSide.onMessage(channel, message, callback);
        } else if (callback != null) {
            callback.reply(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    /** Delivers a message from the Dart side; with no native handler on the channel the reply is null. */
    public void sendFromDart(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) reply.reply(null);
        else handler.onMessage(message, reply);
    }

    public boolean hasHandler(String channel) {
        return handlers.containsKey(channel);
    }
}
