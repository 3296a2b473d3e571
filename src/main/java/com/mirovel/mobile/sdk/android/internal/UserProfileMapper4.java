package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class UserProfileMapper4 implements Function {
  private final RegistrationUseCase owner;
  private final Authenticator context;

  public UserProfileMapper4(RegistrationUseCase registrationUseCase, Authenticator authenticator) {
    this.owner = registrationUseCase;
    this.context = authenticator;
  }

  @Override
  public final Object apply(Object obj) {
    // Removes the authenticator captured at construction from each emitted profile; every item
    // uses the same authenticator.
    return RegistrationUseCase.removeAuthenticatorFromProfile(this.owner, this.context, (UserProfile) obj);
  }
}
