/*
 * ProxySelector that sends every connection direct. select returns a one-element list holding
 * Proxy.NO_PROXY for any non-null URI and rejects null with IllegalArgumentException. Connection
 * failures are ignored, and INSTANCE is one shared selector.
 */
package unnamed;
import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final List<Proxy> select(URI resource) {
        if (resource != null) {
            return CollectionsKt.listOf(Proxy.NO_PROXY);
        }
        throw new IllegalArgumentException("uri must not be null");
    }

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
    }
}
