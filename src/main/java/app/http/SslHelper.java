/*
 * Supplies the TLS pieces for the HTTP client: a trust manager, a socket factory built on it, and
 * the platform's default hostname verifier. The socket factory comes from an SSLContext
 * initialised with the given trust manager and then wrapped in SSLHelper's TLSSocketFactory.
 */
package app.http;

import com.valvavia.sly.android.sdk.util.SSLHelper;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS pieces HttpClient.initSsl installs: SSLHelper's trust manager (system trust, logged)
 * and its TLS 1.2 socket factory, with the platform's hostname check.
 */
public class SslHelper {

    public static X509TrustManager getTrustManager() {
        return new SSLHelper.LoggingTrustManager();
    }

    public static SSLSocketFactory getSslSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a new SecureRandom seeds
            // the context.
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            return new SSLHelper.TLSSocketFactory(sslContext.getSocketFactory());
        } catch (GeneralSecurityException e) {
            // A GeneralSecurityException, such as no TLS provider, becomes unchecked, so setup
            // fails at once instead of returning a null factory.
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
