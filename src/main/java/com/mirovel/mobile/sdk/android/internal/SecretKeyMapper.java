/*
 * The captured token manager is passed explicitly because authenticateWithKey is static. Each
 * emitted value must be a javax.crypto SecretKey. Any other type throws ClassCastException, which
 * the stream reports as an error.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

import javax.crypto.SecretKey;

/**
 * Maps a SecretKey through FingerprintTokenManager.authenticateWithKey for the profile captured at
 * construction.
 */
final class SecretKeyMapper implements Function {
   private final FingerprintTokenManager cipherService;
   private final UserProfile profile;

   public SecretKeyMapper(FingerprintTokenManager cipherService, UserProfile profile) {
      this.cipherService = cipherService;
      this.profile = profile;
   }

   @Override
   public final Object apply(Object value) throws Throwable {
      return FingerprintTokenManager.authenticateWithKey(this.cipherService, this.profile, (SecretKey)value);
   }
}
