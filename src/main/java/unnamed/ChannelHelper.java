/*
 * Holds a Flutter binary messenger with an empty channel prefix, and shares one value that is
 * built lazily from a factory.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class ChannelHelper {
    public static final LazyValue lazyValue = Preconditions.lazy(new ChannelFactory(20));
    public final BinaryMessenger messenger;
    public final String channelPrefix;

    public ChannelHelper(BinaryMessenger messenger) {
        this.messenger = messenger;
        channelPrefix = "";
    }
}
