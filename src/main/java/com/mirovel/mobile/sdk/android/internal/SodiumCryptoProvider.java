/*
 * Wraps libsodium through lazysodium to provide HMAC-SHA256, SHA-256, key exchange key pairs,
 * detached signature checks and client session key derivation. One native wrapper per provider is
 * shared by all calls. When a libsodium call fails, the byte-returning operations return empty
 * arrays instead of throwing, so callers have to check lengths.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.goterl.lazycode.lazysodium.LazySodiumAndroid;
import com.goterl.lazycode.lazysodium.SodiumAndroid;
import com.goterl.lazycode.lazysodium.utils.Key;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class SodiumCryptoProvider implements ClientStore2 {
  private final LazySodiumAndroid sodium = new LazySodiumAndroid(new SodiumAndroid());

  @Inject
  public SodiumCryptoProvider() {
  }

  @Override
  public byte[] hmacSha256(final byte[] data, final byte[] key) {
    // HMAC-SHA256 and SHA-256 both produce 32 bytes, so a successful call returns 32 bytes and a
    // failed one 0.
    final byte[] hash = new byte[32];
    final boolean result = sodium.cryptoAuthHMACSha256(hash, data, data.length, key);
    return result ? hash : new byte[0];
  }

  @Override
  public byte[] hash(final byte[] data) {
    final byte[] hash = new byte[32];
    final boolean result = sodium.cryptoHashSha256(hash, data, data.length);
    return result ? hash : new byte[0];
  }

  @Override
  public ClientStore2.ClientKeyPair getKeyPair() {
    final byte[] publicKey = new byte[32];
    final byte[] privateKey = new byte[32];

    final boolean result = sodium.cryptoKxKeypair(publicKey, privateKey);
    return result ? new ClientStore2.ClientKeyPair(publicKey, privateKey) : new ClientStore2.ClientKeyPair(new byte[0], new byte[0]);
  }

  @Override
  public boolean verify(final byte[] signature, final byte[] challenge, final String kid) {
    // kid is parsed as the signer's public key in hex. For example, 64 hex characters give the 32
    // bytes that detached verification expects.
    final byte[] publicKey = Key.fromHexString(kid).getAsBytes();
    return sodium.cryptoSignVerifyDetached(signature, challenge, challenge.length, publicKey);
  }

  @Override
  // Derives the client side session keys from the client key pair and the server public key
  // and returns only the transmit key
  public byte[] deriveSharedSecret(byte[] clientPublicKey, byte[] clientPrivateKey, byte[] serverPublicKey) {
    // The receive key is computed but not returned.
    byte[] rx = new byte[32];
    byte[] tx = new byte[32];
    boolean result = sodium.cryptoKxClientSessionKeys(rx, tx, clientPublicKey, clientPrivateKey, serverPublicKey);
    return result ? tx : new byte[0];
  }
}
