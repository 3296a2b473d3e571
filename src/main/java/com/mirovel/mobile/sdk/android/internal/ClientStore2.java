/*
 * Interface for the client's cryptographic operations: HMAC-SHA256, signature verification,
 * shared-secret derivation, hashing and access to the client key pair. ClientKeyPair stores the
 * public and private key arrays it is given and returns those same references.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface ClientStore2 {

  byte[] hmacSha256(byte[] input, byte[] encryptionKey);

  boolean verify(byte[] data, byte[] signature, String alg);

  byte[] deriveSharedSecret(byte[] data, byte[] signingKey, byte[] salt);

  ClientKeyPair getKeyPair();

  byte[] hash(byte[] data);

  final class ClientKeyPair {

    private final byte[] publicKey;
    private final byte[] privateKey;

    public ClientKeyPair(final byte[] publicKey, final byte[] privateKey) {

      this.publicKey = publicKey;
      this.privateKey = privateKey;
    }

    public final byte[] getPrivateKey() {
      return privateKey;
    }

    public final byte[] getPublicKey() {
      return publicKey;
    }
  }
}
