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
    // Compares each emitted profile against the authenticator captured at construction; every item
    // uses the same authenticator.
    return this.owner.isSameAuthenticator(this.context, (UserProfile) obj);
  }
}
