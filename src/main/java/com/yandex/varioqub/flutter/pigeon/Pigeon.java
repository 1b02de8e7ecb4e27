/*
 * Each VarioqubPigeon method gets its own BasicMessageChannel, named by a fixed prefix plus the
 * method name and using the standard codec. An incoming message is a list of arguments. The
 * handler calls the api and replies with a one-item list holding the result, or with the error
 * list from wrapError. fetchConfig replies later, when the api completes its Result; every other
 * method replies before its handler returns.
 */
package com.yandex.varioqub.flutter.pigeon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/** The messages between the Dart side of varioqub and its host API; a reply is [result] or [code, message, details]. */
public class Pigeon {

    /** An error the host API reports to Dart with a code of its own. */
    public static class FlutterError extends RuntimeException {
        public final String code;
        public final Object details;

        public FlutterError(String code, String message, Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    public interface Result<T> {
        void success(T result);

        void error(Throwable error);
    }

    public interface VarioqubPigeon {
        void init(String clientId);

        void setDefaults(Map<String, String> defaults);

        void fetchConfig(Result<Void> result);

        void activateConfig();

        String getString(String key);

        /** Sets up the channels of the API on the messenger; a null api removes them. */
        static void setup(BinaryMessenger binaryMessenger, VarioqubPigeon api) {
            channel(binaryMessenger, "init", api == null ? null : (args, reply) -> {
                // The first argument is cast without a check. A call with no arguments fails in
                // args.get(0), and the catch in channel turns that into an error reply.
                api.init((String) args.get(0));
                reply.reply(Collections.singletonList(null));
            });
            channel(binaryMessenger, "setDefaults", api == null ? null : (args, reply) -> {
                @SuppressWarnings("unchecked") Map<String, String> defaults = (Map<String, String>) args.get(0);
                api.setDefaults(defaults);
                reply.reply(Collections.singletonList(null));
            });
            // The reply is held by the Result, so the try in channel only covers exceptions thrown
            // before fetchConfig returns. A later failure has to arrive through error().
            channel(binaryMessenger, "fetchConfig", api == null ? null : (args, reply) -> api.fetchConfig(new Result<Void>() {
                @Override
                public void success(Void result) {
                    reply.reply(Collections.singletonList(null));
                }

                @Override
                public void error(Throwable error) {
                    // An error passed here, such as the FETCH_ERROR FlutterError, keeps its own
                    // code and details.
                    reply.reply(wrapError(error));
                }
            }));
            channel(binaryMessenger, "activateConfig", api == null ? null : (args, reply) -> {
                api.activateConfig();
                reply.reply(Collections.singletonList(null));
            });
            channel(binaryMessenger, "getString", api == null ? null : (args, reply) ->
                    reply.reply(Collections.singletonList(api.getString((String) args.get(0)))));
        }
    }

    private interface Handler {
        void handle(List<Object> args, BasicMessageChannel.Reply<Object> reply);
    }

    /**
     * Registers or clears the handler for one method's channel. Anything the handler throws
     * synchronously is caught and sent back as an error list, so it never reaches the messenger.
     */
    private static void channel(BinaryMessenger messenger, String method, Handler handler) {
        BasicMessageChannel<Object> channel = new BasicMessageChannel<>(
                messenger, "dev.flutter.pigeon.VarioqubPigeon." + method, StandardMessageCodec.INSTANCE);
        channel.setMessageHandler(handler == null ? null : (message, reply) -> {
            try {
                // A null message becomes an empty argument list.
                @SuppressWarnings("unchecked") List<Object> args = message == null ? new ArrayList<>() : (List<Object>) message;
                handler.handle(args, reply);
            } catch (Throwable error) {
                reply.reply(wrapError(error));
            }
        });
    }

    /**
     * A FlutterError keeps its code, message and details; for example, a fetch failure becomes
     * [FETCH_ERROR, the SDK's message, null].
     */
    static List<Object> wrapError(Throwable error) {
        if (error instanceof FlutterError) {
            FlutterError flutterError = (FlutterError) error;
            return Arrays.asList(flutterError.code, flutterError.getMessage(), flutterError.details);
        }
        // Any other throwable uses its simple class name as the code, its toString as the message,
        // and its cause plus stack trace as the details; an IndexOutOfBoundsException, for
        // example, gets the code IndexOutOfBoundsException.
        return Arrays.asList(error.getClass().getSimpleName(), error.toString(),
                "Cause: " + error.getCause() + ", Stacktrace: " + android.util.Log.getStackTraceString(error));
    }
}
