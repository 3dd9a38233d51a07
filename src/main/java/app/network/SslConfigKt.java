/*
 * Configures an OkHttpClient builder for TLS with the platform's default trust store and the
 * default HTTPS hostname verifier. It takes the first X509TrustManager from the default
 * TrustManagerFactory, builds a new SSLContext around it, and gives both the socket factory and
 * that manager to the builder. The verifier lambda passes each check to HttpsURLConnection's
 * default. Checked security exceptions leave through sneakyThrow without being wrapped.
 */
package app.network;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

/**
 * @description: SSL configuration using the platform's default certificate and host name checks
 */

public final class SslConfigKt {

    public static final void trustAllCertificates(OkHttpClient.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "<this>");

        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager candidate : trustManagerFactory.getTrustManagers()) {
                if (candidate instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) candidate;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
            SSLContext sslContext = SSLContext.getInstance("SSL");
            Intrinsics.checkNotNullExpressionValue(sslContext, "getInstance(\"SSL\")");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            Intrinsics.checkNotNullExpressionValue(sslSocketFactory, "sslContext.socketFactory");
            // OkHttp takes the trust manager together with the factory, and it is the same manager
            // the context was built with.
            builder.sslSocketFactory(sslSocketFactory, trustManager);
            builder.hostnameVerifier((s, sslSession) -> allowAllHostnames(s, sslSession));
            return;
        }
        catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            // rethrow the checked exception unchanged, without declaring it
            throw sneakyThrow(e);
        }
    }
    public static final boolean allowAllHostnames(String str, SSLSession sSLSession) {
        // Returns whatever the platform default verifier decides for this host and session.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to the type parameter hides the checked exception type at compile time, so the
        // original exception propagates as is and no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
