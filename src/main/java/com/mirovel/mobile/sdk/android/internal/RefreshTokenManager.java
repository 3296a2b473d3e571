/*
 * Stores and retrieves a PIN-protected refresh token per user profile, using a named UserKeyStore
 * for persistence and PinVerifier for the cryptography. Storing encrypts the token with the PIN,
 * then saves the resulting bytes for the profile. Loading reads the profile's stored secret key
 * and maps it, with the PIN, to an AuthToken. The static helpers take the manager as a parameter
 * so the RxJava function objects can reach its two collaborators.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import javax.crypto.SecretKey;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public final class RefreshTokenManager implements ProfileValidator {
  final UserKeyStore refreshTokenRepository;
  final PinVerifier pinVerifier;

  @Inject
  public RefreshTokenManager(@Named("refreshToken") final UserKeyStore refreshTokenRepository, final PinVerifier pinVerifier) {
    this.refreshTokenRepository = refreshTokenRepository;
    this.pinVerifier = pinVerifier;
  }

  @Override
  public Single<Boolean> hasValidRefreshToken(final UserProfile profile) {
    // Only asks the store whether a key exists for the profile; no PIN is checked and nothing is
    // decrypted.
    return refreshTokenRepository.hasKey(profile);
  }

  public Single<AuthToken> deriveKeyForPin(final UserProfile profile, final char[] pin) {
    return refreshTokenRepository.loadSecretKey(profile)
        .flatMap(new SecretKeyFunction(this, pin));
  }

  public Completable storeKeyForPin(final UserProfile userProfile, final AuthToken refreshToken, final char[] pin) {
    return pinVerifier.encryptWithPassword(refreshToken, pin)
        .flatMapCompletable(new ProfileBytesFunction(this, userProfile));
  }

  static CompletableSource saveEncryptedToken(final RefreshTokenManager manager, final UserProfile profile, final byte[] bytes) {
    return manager.refreshTokenRepository.saveKey(profile, bytes);
  }

  static SingleSource decryptWithKey(final RefreshTokenManager manager, final char[] pin, final SecretKey key) {
    return manager.pinVerifier.encryptWithKey(key, pin);
  }

}
