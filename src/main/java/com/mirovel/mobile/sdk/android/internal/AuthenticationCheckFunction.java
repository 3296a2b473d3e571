/*
 * Maps a Boolean check result to a Single. True gives the captured request, and false gives a
 * MirovelAuthenticationError with code 9003 and the profile-not-available message.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class AuthenticationCheckFunction implements Function {
  private final MobileAuthRequest value;

  @Override
  public final Object apply(Object value) {
    MobileAuthRequest mobileAuthRequest = this.value;
    // A null input throws NullPointerException when the Boolean is unboxed, before either Single
    // is built.
    return (Boolean) value ? Single.just(mobileAuthRequest) : Single.error(new MirovelMobileAuthenticationError(new AuthenticationErrorBuilder2(9003).withMessage(ClientErrorMessages.mobileAuthProfileNotAvailableMessage)));
  }

  public AuthenticationCheckFunction(MobileAuthRequest mobileAuthRequest) {
    this.value = mobileAuthRequest;
  }
}
