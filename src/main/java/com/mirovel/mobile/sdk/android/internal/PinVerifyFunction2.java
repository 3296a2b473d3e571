/*
 * Raw Function that treats each emitted value as the entered PIN, casting it to char[], and
 * returns what static UserKeyStore.verifyPin produces for the captured store and profile.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class PinVerifyFunction2 implements Function {
  private final UserKeyStore authenticator;
  private final UserProfile profile;

  public PinVerifyFunction2(UserKeyStore authenticator, UserProfile profile) {
    this.authenticator = authenticator;
    this.profile = profile;
  }

  @Override
  public final Object apply(Object value) {
    return UserKeyStore.verifyPin(this.authenticator, this.profile, (char[]) value);
  }
}
