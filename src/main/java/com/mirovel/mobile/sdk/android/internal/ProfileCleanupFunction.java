package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes each emitted UserProfile to removeFingerprintAuthenticator on the owner. Any other item type fails with
 * ClassCastException.
 */
final class ProfileCleanupFunction implements Function {
   private final FingerprintAuthenticator owner;

   public ProfileCleanupFunction(FingerprintAuthenticator fingerprintAuthenticator) {
      this.owner = fingerprintAuthenticator;
   }

   @Override
   public final Object apply(Object obj) {
      return FingerprintAuthenticator.removeFingerprintAuthenticator(this.owner, (UserProfile)obj);
   }
}
