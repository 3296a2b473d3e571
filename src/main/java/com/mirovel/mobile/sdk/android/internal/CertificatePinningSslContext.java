/*
 * Builds a TLS socket factory and trust manager from a keystore bundled as a raw resource, but
 * only after the keystore's digest matches the configured hash. The constructor does all the work.
 * It hashes the stream on the computation scheduler, rewinds it, compares the digests, loads the
 * keystore into the wrapper, and then derives the trust and key managers from that same wrapper.
 * Any failure ends as a SecurityException, so an instance exists only once every check has passed.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.content.res.Resources;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.X509HostnameVerifier;

@Singleton
public final class CertificatePinningSslContext {

  private static final char[] EMPTY_PASSWORD_CHAR_ARRAY = new char[0];

  private final X509TrustManager trustManager;
  private final SSLSocketFactory socketFactory;
  private final DigestCalculator keyStoreHashChecker;

  @Inject
  public CertificatePinningSslContext(final Context context,
      final MirovelClientConfigModel configModel,
      final DigestCalculator keyStoreHashChecker,
      final KeyManagerProvider2 keyManagerHelper,
      final KeyStoreWrapper2 keyStoreWrapper,
      final TrustManagerFactory2 trustManagerFactory) {
    this.keyStoreHashChecker = keyStoreHashChecker;
    try {
      try (InputStream keyStoreInputStream = context.getResources()
          .openRawResource(configModel.getCertificatePinningKeyStore())) {
        final String keyStoreHash = configModel.getKeyStoreHash();
        // An error while hashing becomes an empty string, which the check below treats as a
        // mismatch, so a hashing failure also ends construction.
        final String calculatedKeyStoreHash = (String) Single
            .fromCallable(new StreamCallable(keyStoreHashChecker, keyStoreInputStream))
            .subscribeOn(Schedulers.computation())
            .onErrorReturnItem("")
            .blockingGet();
        // Hashing consumed the stream, so it is rewound here so that load reads the keystore from
        // the start. If the rewind fails, the IOException ends construction.
        keyStoreInputStream.reset();
        // The comparison ignores letter case.
        if (StringUtils.isNullOrEmpty(calculatedKeyStoreHash) || !calculatedKeyStoreHash
            .equalsIgnoreCase(keyStoreHash)) {
          throw new SecurityException("The certificate pinning keystore was tampered.");
        }
        // The keystore is opened with an empty password, and the same empty array is passed to the
        // key managers below.
        keyStoreWrapper.load(keyStoreInputStream, EMPTY_PASSWORD_CHAR_ARRAY);
        trustManager = trustManagerFactory.createTrustManager(keyStoreWrapper);
        final KeyManager[] keyManagers = keyManagerHelper
            .createKeyManagers(keyStoreWrapper, EMPTY_PASSWORD_CHAR_ARRAY);
        final SSLContext sslContext = SSLContext.getInstance("TLS");
        // Passing null for the SecureRandom leaves the choice of random source to the platform
        // default.
        sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
        socketFactory = sslContext.getSocketFactory();
      }
    } catch (GeneralSecurityException | IOException | Resources.NotFoundException e) {
      // Checked failures and a missing resource are all rethrown as the unchecked
      // SecurityException.
      throw new SecurityException("Failed to pin SSL certificate", e);
    }
  }

  public static X509HostnameVerifier createHostnameVerifier() {
    // Strict verification requires the host to match the certificate, and a wildcard covers only
    // one domain level.
    return org.apache.http.conn.ssl.SSLSocketFactory.STRICT_HOSTNAME_VERIFIER;
  }

  public final X509TrustManager getTrustManager() {
    return trustManager;
  }

  public final SSLSocketFactory getSocketFactory() {
    return socketFactory;
  }
}
