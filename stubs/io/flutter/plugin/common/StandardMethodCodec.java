// Stand-in for the Flutter engine's StandardMethodCodec (io.flutter is not served): a call is [method, arguments],
// a reply envelope is 0 + result, or 1 + code, message, details.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public final class StandardMethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec(StandardMessageCodec.INSTANCE);
    private final StandardMessageCodec messageCodec;

    public StandardMethodCodec(StandardMessageCodec messageCodec) {
        this.messageCodec = messageCodec;
    }

    /**
     * Each call or envelope is one encoded list here; Flutter writes the method or marker byte and
     * then each value in turn, with no list header.
     */
    public ByteBuffer encodeMethodCall(MethodCall call) {
        return messageCodec.encodeMessage(Arrays.asList(call.method, call.arguments));
    }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        List<?> call = (List<?>) messageCodec.decodeMessage(message);
        return new MethodCall((String) call.get(0), call.get(1));
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return messageCodec.encodeMessage(Arrays.asList(0, result));
    }

    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return messageCodec.encodeMessage(Arrays.asList(1, code, message, details));
    }

    /** Returns the result of a success envelope; throws FlutterException for an error envelope. */
    public Object decodeEnvelope(ByteBuffer envelope) {
        List<?> list = (List<?>) messageCodec.decodeMessage(envelope);
        if (((Number) list.get(0)).intValue() == 0) return list.get(1);
        throw new FlutterException((String) list.get(1), (String) list.get(2), list.get(3));
    }
}
