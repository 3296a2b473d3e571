/*
 * generate works in three steps. It creates an RSA pair through JCA, converts the public half into
 * a PGP public key with the current time as its creation time, and builds a self-certified secret
 * key whose private half is encrypted with the passphrase. The encoded secret key and the encoded
 * public key are returned together in an AuthenticatorHandle. The @Inject constructor only lets
 * the class be provided; all the work is in static methods, and no state is kept between calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.exception.MirovelPgpException;

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateCrtKey;
import java.util.Date;

import javax.inject.Inject;

import org.bouncycastle.bcpg.HashAlgorithmTags;
import org.bouncycastle.bcpg.RSASecretBCPGKey;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPKeyPair;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.operator.PGPDigestCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPKeyConverter;
import org.bouncycastle.openpgp.operator.jcajce.JcePBESecretKeyEncryptorBuilder;

/**
 * Builds an RSA key pair wrapped as a password-protected OpenPGP secret key. Every failure is
 * rethrown as MirovelPgpException.
 */
public final class PgpKeyGenerator {

  /**
   * Modulus length in bits, passed to KeyPairGenerator.initialize.
   */
  private static final int RSA_KEY_SIZE = 2048;

  @Inject
  public PgpKeyGenerator() {}

  /**
   * Generates a public/private key pair for the given user id and passphrase.
   */
  public static AuthenticatorHandle generate(String name, char[] password) {
    try {
      // A PGPSecretKey also holds its public key, so both encodings come from this one object.
      PGPSecretKey secretKey = buildSecretKey(name, password, generateRsaKeyPair());
      return new AuthenticatorHandle(secretKey.getEncoded(), secretKey.getPublicKey().getEncoded());
    }
    catch (IOException e) {
      // The IOException here comes from the two getEncoded calls.
      throw new MirovelPgpException("Failed to generate key pair", e);
    }
  }

  private static KeyPair generateRsaKeyPair() {
    KeyPairGenerator keyGen;
    try {
      // No provider is named, so the platform's default RSA provider is used.
      keyGen = KeyPairGenerator.getInstance("RSA");
    }
    catch (NoSuchAlgorithmException e) {
      throw new MirovelPgpException("Failed to generate key pair", e);
    }
    keyGen.initialize(RSA_KEY_SIZE);

    return keyGen.generateKeyPair();
  }

  private static PGPSecretKey buildSecretKey(String name, char[] password, KeyPair keyPair) {
    final PGPPublicKey publicKey = toPgpPublicKey(keyPair);
    // The cast requires the provider to return CRT-form keys, because p and q are read from them.
    // Any other key type throws ClassCastException.
    final RSAPrivateCrtKey privateKey = (RSAPrivateCrtKey) keyPair.getPrivate();
    final RSASecretBCPGKey secretKey = new RSASecretBCPGKey(privateKey.getPrivateExponent(), privateKey.getPrimeP(), privateKey.getPrimeQ());
    // Building the private key from the public key's ID and packet makes both halves carry the
    // same key ID.
    final PGPPrivateKey privKey = new PGPPrivateKey(publicKey.getKeyID(), publicKey.getPublicKeyPacket(), secretKey);
    final PGPKeyPair pgpKeyPair = new PGPKeyPair(publicKey, privKey);

    try {
      // This digest is passed to PGPSecretKey as the checksum calculator for the protected secret
      // key.
      final PGPDigestCalculator sha1DigestCalculator = new BcPGPDigestCalculatorProvider().get(HashAlgorithmTags.SHA1);
      // This digest is passed to the passphrase encryptor as its S2K digest, which derives the
      // encryption key from the password.
      final PGPDigestCalculator sha256DigestCalculator = new BcPGPDigestCalculatorProvider().get(HashAlgorithmTags.SHA256);

      // The two nulls are the hashed and unhashed signature subpackets, so the self-certification
      // carries none. That certification is signed with SHA-256 using this same key pair.
      return new PGPSecretKey(
          PGPSignature.DEFAULT_CERTIFICATION,
          pgpKeyPair,
          name,
          sha1DigestCalculator,
          null,
          null,
          new JcaPGPContentSignerBuilder(pgpKeyPair.getPublicKey().getAlgorithm(), HashAlgorithmTags.SHA256),
          new JcePBESecretKeyEncryptorBuilder(3, sha256DigestCalculator).build(password)
      );
    }
    catch (PGPException e) {
      throw new MirovelPgpException("Failed to generate key pair", e);
    }
  }

  private static PGPPublicKey toPgpPublicKey(KeyPair pair) {
    try {
      // RSA_GENERAL allows the key to both sign and encrypt. The creation time from new Date() is
      // part of the v4 fingerprint, so the key ID differs on every run.
      return new JcaPGPKeyConverter().getPGPPublicKey(PGPPublicKey.RSA_GENERAL, pair.getPublic(), new Date());
    }
    catch (PGPException e) {
      throw new MirovelPgpException("Failed to decode public key", e);
    }
  }
}
