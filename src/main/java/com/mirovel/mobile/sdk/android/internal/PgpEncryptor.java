/*
 * Builds an OpenPGP message from a SigningPayload: the input is optionally signed with the
 * payload's secret key, compressed with ZIP and encrypted to the payload's public key, all into an
 * in-memory byte array. encrypt is the entry point and converts library failures; encryptData
 * nests the streams. The injected ReseedingSecureRandom supplies the randomness.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.exception.MirovelPgpException;

import io.reactivex.rxjava3.core.Single;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Date;

import javax.inject.Inject;

import org.bouncycastle.bcpg.HashAlgorithmTags;
import org.bouncycastle.bcpg.PublicKeyAlgorithmTags;
import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPCompressedDataGenerator;
import org.bouncycastle.openpgp.PGPEncryptedData;
import org.bouncycastle.openpgp.PGPEncryptedDataGenerator;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPLiteralDataGenerator;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureGenerator;
import org.bouncycastle.openpgp.PGPSignatureSubpacketGenerator;
import org.bouncycastle.openpgp.operator.PBESecretKeyDecryptor;
import org.bouncycastle.openpgp.operator.jcajce.JcaPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcePBESecretKeyDecryptorBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcePGPDataEncryptorBuilder;
import org.bouncycastle.openpgp.operator.jcajce.JcePublicKeyKeyEncryptionMethodGenerator;

public final class PgpEncryptor {
  private final ReseedingSecureRandom randomProvider;

  @Inject
  public PgpEncryptor(PgpKeyParser keyParser, ReseedingSecureRandom randomProvider) {
    this.randomProvider = randomProvider;
  }

  /**
   * Only IOException and PGPException are wrapped; runtime exceptions, including the
   * MirovelPgpException for a key without user IDs, pass through unchanged.
   */
  public byte[] encrypt(SigningPayload payload) {
    try {
      return encryptData(payload);
    } catch (IOException | PGPException e) {
      throw new MirovelPgpException("Failed to encrypt data", e);
    }
  }

  private byte[] encryptData(SigningPayload payload) throws IOException, PGPException {
    // One SecureRandom feeds both the symmetric session key and the public-key wrapping of that
    // key.
    final SecureRandom random = randomProvider.getRandom();
    // The integrity packet adds a modification detection code, so altered ciphertext fails on
    // decryption.
    final JcePGPDataEncryptorBuilder encryptorBuilder = new JcePGPDataEncryptorBuilder(PGPEncryptedData.CAST5)
        .setWithIntegrityPacket(true)
        .setSecureRandom(random);
    PGPEncryptedDataGenerator encryptedDataGenerator = new PGPEncryptedDataGenerator(encryptorBuilder);
    final PGPPublicKey key = PgpKeyParser.getEncryptionKey(payload.getEncryptionKey());
    encryptedDataGenerator.addMethod(new JcePublicKeyKeyEncryptionMethodGenerator(key).setSecureRandom(random));
    final PGPCompressedDataGenerator compressedDataGenerator = new PGPCompressedDataGenerator(PGPCompressedData.ZIP);
    final ByteArrayOutputStream out = new ByteArrayOutputStream();

    // Literal data sits inside compressed data inside encrypted data inside out;
    // try-with-resources closes them innermost first, flushing trailing packets before
    // toByteArray. The 1 << 10 (1024-byte) buffer lets the encrypted packet be written in partial
    // lengths without knowing the total size.
    try (final OutputStream encryptedOut = encryptedDataGenerator.open(out, new byte[1 << 10]);
        final OutputStream compressedOut = compressedDataGenerator.open(encryptedOut)) {
      final boolean hasSigningKey = payload.hasSigningKey();
      PGPSignatureGenerator signatureGenerator = null;
      // Without a signing key the message holds only the literal data, with no one-pass header or
      // signature.
      if (hasSigningKey) {
        // Signing is fixed to RSA with SHA-256, so the signing key must be an RSA key.
        signatureGenerator = new PGPSignatureGenerator(new JcaPGPContentSignerBuilder(PublicKeyAlgorithmTags.RSA_GENERAL, HashAlgorithmTags.SHA256));

        final PGPSecretKey secretKey = PgpKeyParser.getMasterSecretKey(payload.getSigningKey());
        final char[] passphrase = payload.getPassphrase();
        // The payload passphrase decrypts the secret key; a wrong one makes extractPrivateKey
        // throw PGPException, which encrypt wraps.
        final PBESecretKeyDecryptor decryptor = new JcePBESecretKeyDecryptorBuilder().build(passphrase);
        final PGPPrivateKey privateKey = secretKey.extractPrivateKey(decryptor);

        signatureGenerator.init(PGPSignature.BINARY_DOCUMENT, privateKey);

        // Uses the first user ID on the key. Any error in the chain, such as an empty iterator,
        // becomes MirovelPgpException.
        final String userId = Single.just(secretKey)
            .map(SecretKeyToPublicKeyFunction.INSTANCE)
            .map(PublicKeyUserIdsFunction.INSTANCE)
            .map(IteratorNextFunction.INSTANCE)
            .onErrorResumeWith(Single.error(new MirovelPgpException("Could not find any user associated with the secret key")))
            .blockingGet();
        final PGPSignatureSubpacketGenerator signatureSubpacketGenerator = new PGPSignatureSubpacketGenerator();
        // The signer user ID goes in the hashed, non-critical subpackets, so the signature covers
        // it.
        signatureSubpacketGenerator.setSignerUserID(false, userId);
        signatureGenerator.setHashedSubpackets(signatureSubpacketGenerator.generate());

        // The one-pass header must come before the literal data so a reader can hash the data
        // while streaming it.
        signatureGenerator.generateOnePassVersion(false).encode(compressedOut);
      }
      PGPLiteralDataGenerator literalDataGenerator = new PGPLiteralDataGenerator();
      final byte[] data = payload.getInput();
      // Binary literal packet with an empty file name, the current time and data.length declared
      // up front.
      try (OutputStream literalOut = literalDataGenerator.open(compressedOut, PGPLiteralData.BINARY, "", data.length, new Date())) {
        literalOut.write(data);

        if (hasSigningKey) {
          // The signature covers exactly the bytes written to the literal packet and is encoded
          // after it in the compressed stream, matching the earlier one-pass header.
          signatureGenerator.update(data);
          signatureGenerator.generate().encode(compressedOut);
        }
      }
    }
    return out.toByteArray();
  }
}
