/*
 * Dagger factory that builds a new UserProfileDeregistrar2 on each get() call. It resolves the
 * client repository, the deregistrar and the deregistration error mapper from the three stored
 * providers, in that constructor order. Because the constructor is private, instances come only
 * from the static create method.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorServiceFactory implements Factory<UserProfileDeregistrar2> {

  @Override
  public UserProfileDeregistrar2 get() {
    return new UserProfileDeregistrar2(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
  }


  private final Provider<ClientRepository> firstProvider;
  private final Provider<UserProfileDeregistrar> secondProvider;
  private final Provider<DeregistrationErrorMapper> thirdProvider;

  private AuthenticatorServiceFactory(Provider<ClientRepository> provider, Provider<UserProfileDeregistrar>
      secondvider, Provider<DeregistrationErrorMapper> thirdProvider) {
    this.firstProvider = provider;
    this.secondProvider = secondvider;
    this.thirdProvider = thirdProvider;
  }

  public static AuthenticatorServiceFactory create(Provider<ClientRepository> provider, Provider<UserProfileDeregistrar>
      secondvider, Provider<DeregistrationErrorMapper> thirdProvider) {
    return new AuthenticatorServiceFactory(provider, secondvider, thirdProvider);
  }
}
