package com.huawei.hms.framework.network.grs.ssl;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import unnamed.BksTrustStore;
import unnamed.GrsHostnameVerifier;
import unnamed.GrsSslSocketFactory;
import unnamed.SecureRandomProvider;

/**
 * Holds the TLS settings used for GRS requests: one shared hostname verifier and a socket factory
 * built from a brand-specific trust store.
 */
public class GrsSslConfig {
    /**
     * Created once when the class loads and returned to every caller of getHostnameVerifier.
     */
    private static final HostnameVerifier hostnameVerifier=new GrsHostnameVerifier(1);

    /**
     * Returns the shared hostname verifier.
     *
     * @return The hostname verifier.
     */
    public static HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    /**
     * Loads SSL.
     * This method reads the certificates from the brand-specific grs_sp.bks file in assets and creates an SSLSocketFactory instance based on the read certificates.
     *
     * @param context App context
     * @return An SSLSocketFactory instance.
     */
    public static SSLSocketFactory loadSslSocketFactory(Context context) {
        try {
            // The asset name is the brand prefix from GrsApp joined to "grs_sp.bks", so each brand
            // reads its own trust store file.
            InputStream inputStream = context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks");
            BksTrustStore bksKeyStore = new BksTrustStore(inputStream);
            return new GrsSslSocketFactory(bksKeyStore, SecureRandomProvider.getSecureRandom());
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            // Any failure to read the store or set up TLS is rethrown as an AssertionError, so
            // callers never receive a null factory and must not expect a checked exception.
            throw new AssertionError(e);
        }
    }
}
