/*
 * Holds one mutable Flutter method-channel result, null until something assigns it.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public final class MethodResultHolder {
    public MethodChannel.Result result;
}
