// Stand-in for the Flutter engine's BinaryMessenger (io.flutter is not served): byte messages on named channels.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * Has no task-queue or buffering methods, unlike Flutter's BinaryMessenger.
 */
public interface BinaryMessenger {
    void send(String channel, ByteBuffer message, BinaryReply callback);

    default void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }
}
