/*
 * Rx function that passes a PIN array to UserKeyStore.access$4000, together with the store,
 * profile and challenge bytes bound at construction, and returns its Maybe<byte[]>. The same
 * challenge array is reused for every emission, and the PIN array is passed as is.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

final class PinVerificationFunction implements Function<char[], MaybeSource<byte[]>> {
   private final UserKeyStore pinManager;
   private final UserProfile profile;
   private final byte[] challenge;

   public PinVerificationFunction(UserKeyStore pinManager, UserProfile profile, byte[] challenge) {
      this.pinManager = pinManager;
      this.profile = profile;
      this.challenge = challenge;
   }

   @Override
   public final MaybeSource<byte[]> apply(char[] chars) {
      UserKeyStore pinManager = this.pinManager;
      char[] pin = chars;
      return UserKeyStore.access$4000(pinManager, profile, challenge, pin);
   }

}
