/*
 * Holds a LazyValue built from CodecFactory(27); getCodec returns its value cast to MessageCodec.
 */
package unnamed;

import io.flutter.plugin.common.MessageCodec;

public final class MessageCodecProvider {
  public static final LazyValue codec = Preconditions.lazy(new CodecFactory(27));
  public static final MessageCodecProvider INSTANCE = new MessageCodecProvider();

  public static MessageCodec getCodec() {
    return (MessageCodec) codec.getValue();
  }
}
