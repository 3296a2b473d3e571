package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.exception.MirovelPgpException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.inject.Inject;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPPublicKeyRingCollection;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPSecretKeyRingCollection;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.jcajce.JcaPGPPublicKeyRingCollection;
import org.bouncycastle.openpgp.jcajce.JcaPGPSecretKeyRingCollection;

/**
 * Stateless parser. Input may be ASCII-armored or binary, because the decoder stream detects
 * armor.
 */
public final class PgpKeyParser {

  @Inject
  public PgpKeyParser() {}

  /**
   * Extracts encryption key from public key bytes
   */
  public static PGPPublicKey getEncryptionKey(byte[] publicKey) {
    // The first encryption-capable key in ring order is returned, which may be a master key.
    final PGPPublicKeyRingCollection collection = parsePublicKeyRings(publicKey);

    Iterator rIt = collection.getKeyRings();
    while (rIt.hasNext()) {
      PGPPublicKeyRing keyRing = (PGPPublicKeyRing) rIt.next();
      Iterator kIt = keyRing.getPublicKeys();
      while (kIt.hasNext()) {
        PGPPublicKey key = (PGPPublicKey) kIt.next();
        if (key.isEncryptionKey()) {
          return key;
        }
      }
    }

    // Also reached when the bytes parse to an empty collection.
    throw new IllegalArgumentException("Can't find encryption key in key ring.");
  }

  /**
   * Extracts master secret key from secret key bytes
   */
  public static PGPSecretKey getMasterSecretKey(byte[] secretKey) {
    final PGPSecretKeyRingCollection collection = parseSecretKeyRings(secretKey);

    Iterator rIt = collection.getKeyRings();
    while (rIt.hasNext()) {
      PGPSecretKeyRing keyRing = (PGPSecretKeyRing) rIt.next();
      Iterator kIt = keyRing.getSecretKeys();
      while (kIt.hasNext()) {
        PGPSecretKey key = (PGPSecretKey) kIt.next();
        // Returns the first master key across all rings. Any further rings are ignored.
        if (key.isMasterKey()) {
          return key;
        }
      }
    }

    throw new IllegalArgumentException("Can't find encryption key in key ring.");
  }

  /**
   * Extracts secret key from secret key bytes for given keyId
   */
  public static PGPSecretKey getSecretKey2(byte[] secretKey, long keyId) {

      // The lookup spans every ring. A null result means the ID is absent, which is reported apart
      // from a parse failure (parseSecretKeyRings reports that one; the lookup itself throws no
      // PGPException in this bcpg).
      PGPSecretKey key = parseSecretKeyRings(secretKey).getSecretKey(keyId);
      if (key == null) {
        throw new MirovelPgpException("Failed to find private key");
      }

      return key;
  }

  private static PGPPublicKeyRingCollection parsePublicKeyRings(byte[] data) {
    try {
      // Parse errors and I/O errors both end up as MirovelPgpException.
      final InputStream decodedStream = PGPUtil.getDecoderStream(new ByteArrayInputStream(data));

      return new JcaPGPPublicKeyRingCollection(decodedStream);
    }
    catch (IOException | PGPException e) {
      throw new MirovelPgpException("Failed to decode public key", e);
    }
  }

  private static PGPSecretKeyRingCollection parseSecretKeyRings(byte[] data) {
    try {
      final InputStream decodedStream = PGPUtil.getDecoderStream(new ByteArrayInputStream(data));

      return new JcaPGPSecretKeyRingCollection(decodedStream);
    }
    catch (IOException | PGPException e) {
      throw new MirovelPgpException("Failed to decode private key", e);
    }
  }
}
