/*
 * Rx function that passes a PIN array to UserKeyStore.access$3800, together with the store and
 * profile bound at construction, and returns its Maybe<byte[]>. The array is handed over without
 * copying or clearing.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

final class PinVerifyFunction implements Function<char[], MaybeSource<byte[]>> {
   private final UserKeyStore pinManager;
   private final UserProfile profile;

   public PinVerifyFunction(UserKeyStore reference, UserProfile profile) {
      this.pinManager = reference;
      this.profile = profile;
   }

   @Override
   public final MaybeSource<byte[]> apply(char[] chars) {
      UserKeyStore pinManager = this.pinManager;
      char[] pin = chars;
      return UserKeyStore.access$3800(pinManager, profile, pin);
   }

}
