/*
 * Derives a key string from the app key and a salt. deriveKey pairs the app key with the stored
 * salt, or with the result of a fallback chain when no salt is stored, and passes the pair to
 * CryptoRequestFunction. Salts are kept Base64-encoded in SaltStore.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Crypto service for Key management utils.
 */
@Singleton
public final class KeyCipher {

  private final PinProvider pinProvider;
  final SaltStore saltStore;
  final Base64Codec base64Codec;
  final PasswordKeyDeriver keyDeriver;
  private final ReseedingSecureRandom random;

  @Inject
  public KeyCipher(PinProvider pinProvider, SaltStore saltStore, Base64Codec base64Codec, PasswordKeyDeriver keyDeriver, ReseedingSecureRandom random) {
    this.pinProvider = pinProvider;
    this.saltStore = saltStore;
    this.base64Codec = base64Codec;
    this.keyDeriver = keyDeriver;
    this.random = random;
  }

  public final Single<String> deriveKey() {
    Single<String> clientInfo = Single.fromCallable(new AppKeyCallable(pinProvider));
    // When loadSalt returns null, Maybe.fromCallable completes empty, and switchIfEmpty runs the
    // ResultCallable3 and DecryptBytesFunction chain. A stored salt skips that chain entirely.
    Maybe<byte[]> getStoredSalt = Maybe.fromCallable(new SaltMaybeCallable(this));
    Single<byte[]> nullFallback = Single.fromCallable(new ResultCallable3(this));
    return clientInfo.zipWith(getStoredSalt.switchIfEmpty(nullFallback.flatMap(new DecryptBytesFunction(this))), PairCombiner4.INSTANCE)
        .flatMap(new CryptoRequestFunction(this));
  }

  final byte[] loadSalt() throws Exception {
    String saltString = saltStore.getSalt();
    // An empty stored string means no salt has been saved yet.
    if (saltString.isEmpty()) {
      return null;
    }
    return decodeSalt(saltString);
  }

  /**
   * Returns 16 random bytes from the reseeding generator.
   */
  final byte[] generateSalt() {
    return random.nextBytes(16);
  }

  private byte[] decodeSalt(String saltString) {
    return base64Codec.decodeStandard(saltString);
  }

  // Stores the encoded salt and then emits the raw salt.
  final SingleSource<byte[]> saveSalt(byte[] salt) {
    return saltStore.setSalt(base64Codec.encodeNoWrap(salt)).toSingleDefault(salt);
  }
}
