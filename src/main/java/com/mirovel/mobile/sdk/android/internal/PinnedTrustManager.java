/*
 * X509 trust manager that first lets each underlying trust manager judge a server chain and, if
 * one rejects it, falls back to pinning. The fallback reorders the presented chain leaf-first when
 * needed and checks it again. It then accepts the chain only if some certificate in it is in the
 * pinned store and every certificate below that one is valid and signed by the next. Construction
 * initializes the source with the pinned store and requires one platform manager among the
 * results.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class PinnedTrustManager implements X509TrustManager {

    private final KeyStoreWrapper2 pinnedStore;

    /**
     * Filled from the source in the constructor; every entry is cast to X509TrustManager, so all
     * entries must be of that type.
     */
    private TrustManager[] trustManagers;

    public PinnedTrustManager(final TrustManagerSource trustManagerSource, final KeyStoreWrapper2 pinnedStore) throws KeyStoreException {
        this.pinnedStore = pinnedStore;
        trustManagerSource.initialize(pinnedStore);
        trustManagers = trustManagerSource.getTrustManagers();
        boolean hasPlatformTrustManager = false;
        for (final TrustManager trustManager : trustManagers) {
            if (hasPlatformTrustManager || isPlatformTrustManager((X509TrustManager) trustManager)) {
                hasPlatformTrustManager = true;
            }
        }
        if (!hasPlatformTrustManager) {
            throw new KeyStoreException();
        }
    }

    @Override
    public final void checkClientTrusted(final X509Certificate[] x509Certificates, final String authType) {
    }

    @Override
    public final void checkServerTrusted(final X509Certificate[] x509Certificates, final String authType) throws CertificateException {
        try {
            // Every manager must accept; the first CertificateException stops the loop and starts
            // the fallback.
            for (final TrustManager trustManager : trustManagers) {
                ((X509TrustManager) trustManager).checkServerTrusted(x509Certificates, authType);
            }
        }
        catch (final CertificateException e) {
            try {
                final List<X509Certificate> certificateList = Arrays.asList(x509Certificates);
                X509Certificate rootCert = null;
                for (final X509Certificate cert : certificateList) {
                    X509Certificate issuer = null;
                    for (final X509Certificate innerCert : certificateList) {
                        if (innerCert.getSubjectDN().equals(cert.getIssuerDN())) {
                            issuer = innerCert;
                            break;
                        }
                    }
                    // A certificate without another issuer in the chain is the root
                    if (issuer == null || issuer.equals(cert)) {
                        rootCert = cert;
                        break;
                    }
                }
                if (rootCert == null) {
                    throw new IllegalArgumentException("The root cert is null");
                }

                final X509Certificate[] rebuiltCertificateChain = new X509Certificate[x509Certificates.length];
                int i = rebuiltCertificateChain.length - 1;
                rebuiltCertificateChain[i] = rootCert;

                // findIssuer returns a certificate issued by the given one, excluding itself, so
                // this walks downward from the root. For a chain given as [root, intermediate,
                // leaf], the root goes to index 2, the intermediate to 1 and the leaf to 0, giving
                // [leaf, intermediate, root].
                X509Certificate nextCert = findIssuer(rootCert, certificateList);
                while (nextCert != null && i > 0) {
                    rebuiltCertificateChain[--i] = nextCert;
                    nextCert = findIssuer(nextCert, certificateList);
                }
                // A reordered chain goes through the whole check again, so the underlying managers
                // see it leaf-first. A chain that was already in order goes on to the pin check.
                if (!Arrays.equals(x509Certificates, rebuiltCertificateChain)) {
                    checkServerTrusted(rebuiltCertificateChain, authType);
                    return;
                }
                for (int k = 0; k < x509Certificates.length; k++) {
                    // A pinned certificate at index k accepts the chain when certificates 0 to k-1
                    // each chain validly up to it. A pinned leaf at index 0 needs no further
                    // check.
                    if (isPinned(x509Certificates[k]) && isSignedUpTo(x509Certificates, k)) {
                        return;
                    }
                }
                throw e;
            }
            catch (final Exception e1) {
                throw new CertificateException(e1);
            }
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    private boolean isPinned(final X509Certificate cert) throws KeyStoreException {
        return pinnedStore.getCertificateAlias(cert) != null;
    }

    /**
     * For anchorIndex 2, this checks certificates 0 and 1. Each must be within its validity
     * period, name the next certificate's subject as its issuer, and verify with the next
     * certificate's public key. Any GeneralSecurityException yields false.
     */
    private static boolean isSignedUpTo(final X509Certificate[] chain, final int anchorIndex) {
        try {
            for (int j = 0; j < anchorIndex; j++) {
                chain[j].checkValidity();
                if (!chain[j].getIssuerX500Principal().equals(chain[j + 1].getSubjectX500Principal())) {
                    return false;
                }
                chain[j].verify(chain[j + 1].getPublicKey());
            }
            return true;
        }
        catch (final GeneralSecurityException e) {
            return false;
        }
    }

    private static X509Certificate findIssuer(final X509Certificate cert, final List<X509Certificate> certificateList) {
        for (final X509Certificate maybeIssuer : certificateList) {
            if (maybeIssuer.getIssuerDN().equals(cert.getSubjectDN()) && !maybeIssuer.equals(cert)) {
                return maybeIssuer;
            }
        }
        return null;
    }

    /**
     * Recognises platform implementations by exact canonical class name, so subclasses or wrappers
     * of them do not count.
     */
    private static boolean isPlatformTrustManager(final X509TrustManager x509TrustManager) {
        final String className = x509TrustManager.getClass().getCanonicalName();
        return "com.android.org.conscrypt.TrustManagerImpl".equals(className) || "org.apache.harmony.xnet.provider.jsse.TrustManagerImpl".equals(className) ||
                "android.security.net.config.RootTrustManager".equals(className);
    }
}
