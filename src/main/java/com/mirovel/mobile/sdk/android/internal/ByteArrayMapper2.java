/*
 * The token manager is passed explicitly because saveEncryptedToken is static. Each emitted value
 * must be a byte[]. Any other type throws ClassCastException, which RxJava then delivers
 * downstream as an error.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a byte array through FingerprintTokenManager.saveEncryptedToken for the profile captured at
 * construction.
 */
final class ByteArrayMapper2 implements Function {
   private final FingerprintTokenManager cipherService;
   private final UserProfile profile;

   public ByteArrayMapper2(FingerprintTokenManager cipherService, UserProfile profile) {
      this.cipherService = cipherService;
      this.profile = profile;
   }

   @Override
   public final Object apply(Object value) throws Throwable {
      return FingerprintTokenManager.saveEncryptedToken(this.cipherService, this.profile, (byte[])value);
   }
}
