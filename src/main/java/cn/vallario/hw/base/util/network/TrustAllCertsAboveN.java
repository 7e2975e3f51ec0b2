/*
 * An X509ExtendedTrustManager that forwards each client and server certificate check to the
 * platform's default X509 trust manager, plus a factory for a TLS socket factory that uses it.
 * Each instance looks up the default manager once, when it is constructed. The overloads that take
 * a Socket or SSLEngine pass them on when the default manager is itself extended, and otherwise
 * fall back to the two-argument check. Any chain the default manager rejects therefore raises
 * CertificateException here as well.
 */
package cn.vallario.hw.base.util.network;

import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

public class TrustAllCertsAboveN extends X509ExtendedTrustManager {

    /**
     * A lookup failure throws IllegalStateException out of the constructor, so no instance exists
     * without a delegate.
     */
    private final X509TrustManager mDefaultTrustManager = defaultTrustManager();

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted CA store.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                // The first X509TrustManager the factory offers is used; other TrustManager kinds
                // are skipped.
                if (tm instanceof X509TrustManager) return (X509TrustManager) tm;
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Reached only when the factory offered no X509TrustManager.
        throw new IllegalStateException("No X509TrustManager available");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Passes through the issuers the default manager accepts.
        return mDefaultTrustManager.getAcceptedIssuers();
    }

    /**
     * Any exception during setup is only printed, so this returns null when TLS setup fails, and
     * callers must handle a null factory.
     */
    public static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory socketFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; this class is the only
            // trust manager, and SecureRandom supplies the context's randomness.
            sc.init(null, new TrustManager[]{new TrustAllCertsAboveN()}, new SecureRandom());
            socketFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return socketFactory;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        mDefaultTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkClientTrusted(
            X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
        // The extended call lets the default manager use the socket for its checks; a plain
        // X509TrustManager gets only the chain and authType.
        if (mDefaultTrustManager instanceof X509ExtendedTrustManager) {
            ((X509ExtendedTrustManager) mDefaultTrustManager).checkClientTrusted(chain, authType, socket);
        } else {
            mDefaultTrustManager.checkClientTrusted(chain, authType);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain,
                                   String authType, SSLEngine engine) throws CertificateException {
        if (mDefaultTrustManager instanceof X509ExtendedTrustManager) {
            ((X509ExtendedTrustManager) mDefaultTrustManager).checkClientTrusted(chain, authType, engine);
        } else {
            mDefaultTrustManager.checkClientTrusted(chain, authType);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        mDefaultTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(
            X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
        if (mDefaultTrustManager instanceof X509ExtendedTrustManager) {
            ((X509ExtendedTrustManager) mDefaultTrustManager).checkServerTrusted(chain, authType, socket);
        } else {
            mDefaultTrustManager.checkServerTrusted(chain, authType);
        }
    }

    @Override
    public void checkServerTrusted(
            X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
        if (mDefaultTrustManager instanceof X509ExtendedTrustManager) {
            ((X509ExtendedTrustManager) mDefaultTrustManager).checkServerTrusted(chain, authType, engine);
        } else {
            mDefaultTrustManager.checkServerTrusted(chain, authType);
        }
    }
}
