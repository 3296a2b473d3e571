/*
 * Rx function that asks the registration use case whether the captured authenticator matches the
 * one held for the captured profile, and emits that answer as a Boolean source.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

final class AuthenticatorRegistrationFunction implements Function<CustomAuthenticator, SingleSource<? extends Boolean>> {

  private final RegistrationUseCase registrationUseCase;
  private final UserProfile userProfile;
  private final Authenticator authenticator;

  public AuthenticatorRegistrationFunction(RegistrationUseCase registrationUseCase, UserProfile userProfile, Authenticator authenticator) {
    this.registrationUseCase = registrationUseCase;
    this.userProfile = userProfile;
    this.authenticator = authenticator;
  }

  @Override
  public SingleSource<? extends Boolean> apply(CustomAuthenticator customAuthenticator) {
    return registrationUseCase.isSameAuthenticator(userProfile, authenticator);
  }
}
