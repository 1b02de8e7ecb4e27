/*
 * Each invoke returns a value chosen by kind. Kind 0 builds a new HookClient that carries the
 * holder's hook, and any other kind returns the platform's default SSL socket factory.
 */
package unnamed;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class SupplierSource extends LambdaBase implements ConfigSnapshot {
    public final int kind;
    public final ClientConfig holder;

    public SupplierSource(ClientConfig holder, int kind) {
        super(0);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Object companion = HookClient.Companion;
                SignatureProvider hook = this.holder.hook;
                // A null hook fails here, before any client is created.
                Checks.checkNotNull(hook, "hook");
                HookClient domain = new HookClient();
                domain.hook = hook;
                return domain;

            }
            default: {
                SSLSocketFactory it = HttpsURLConnection.getDefaultSSLSocketFactory();
                Checks.checkNotNullExpressionValue(it, "keystore?.let {\n        …DefaultSSLSocketFactory()");
                return it;
            }
        }
    }

}
