/*
 * Rx function that passes a PIN array to UserKeyStore.access$3900, together with the store and
 * profile bound at construction, and returns its Maybe<Boolean>. The array is handed over as is,
 * without copying or clearing.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

final class PinCheckFunction implements Function<char[], MaybeSource<Boolean>> {
   private final UserKeyStore pinManager;
   private final UserProfile profile;

   public PinCheckFunction(UserKeyStore reference, UserProfile profile) {
      this.pinManager = reference;
      this.profile = profile;
   }

   @Override
   public final MaybeSource<Boolean> apply(char[] chars) {
      UserKeyStore pinManager = this.pinManager;
      char[] pin = chars;
      return UserKeyStore.access$3900(pinManager, profile, pin);
   }

}
