package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomAuthenticatorDeregistrationServiceFactory implements Factory {

  /**
   * Every call asks all three providers again and builds a new deregistrar. Arguments go by
   * position, so their order must match the CustomAuthenticatorDeregistrar constructor.
   */
  @Override
  public final Object get() {
    CustomAuthenticatorClient client = this.clientProvider.get();
    BasicAuthHeaderFactory userProfile = this.userProvider.get();
    HttpErrorMapper apiErrorMapper = this.stateProvider.get();
    return new CustomAuthenticatorDeregistrar(client, userProfile, apiErrorMapper);
  }

  /**
   * Static entry point, because the constructor is private.
   */
  public static CustomAuthenticatorDeregistrationServiceFactory create(Provider<CustomAuthenticatorClient> clientProvider, 
      Provider<BasicAuthHeaderFactory> userProvider, Provider<HttpErrorMapper> stateProvider) {
    return new CustomAuthenticatorDeregistrationServiceFactory(clientProvider, userProvider, stateProvider);
  }

  private CustomAuthenticatorDeregistrationServiceFactory(Provider<CustomAuthenticatorClient> clientProvider, 
      Provider<BasicAuthHeaderFactory> userProvider, Provider<HttpErrorMapper> stateProvider) {
    this.clientProvider = clientProvider;
    this.userProvider = userProvider;
    this.stateProvider = stateProvider;
  }

  private final Provider<CustomAuthenticatorClient> clientProvider;
  private final Provider<BasicAuthHeaderFactory> userProvider;
  private final Provider<HttpErrorMapper> stateProvider;
}
