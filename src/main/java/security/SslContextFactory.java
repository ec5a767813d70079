/*
 * Builds a TLS context whose only trust manager is the platform's X.509 manager; create() asks
 * trustManager() for it.
 */
package security;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS settings of the realtime socket: the system's certificate authorities.
 */
public final class SslContextFactory {

    private SslContextFactory() {
    }

    public static SSLContext create(Context context) throws GeneralSecurityException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers send no client certificate, and a null random source lets the provider
        // use its default.
        sslContext.init(null, new TrustManager[]{trustManager()}, null);
        return sslContext;
    }

    /**
     * The system's trust manager, the one create() puts in its context.
     */
    public static X509TrustManager trustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null keystore makes the factory load the platform's default trusted certificates.
        factory.init((KeyStore) null);
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        // Thrown when the factory has no X.509 manager; create() passes the exception on to its
        // caller.
        throw new GeneralSecurityException("no X509TrustManager");
    }
}
