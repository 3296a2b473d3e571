/*
 * Builds a CustomAuthenticatorDeregistrar from a CustomAuthenticatorClient, a
 * BasicAuthHeaderFactory and an HttpErrorMapper, each drawn from its own provider. create stores
 * the providers and get resolves them for each new deregistrar. The class uses the raw Factory
 * type, so get returns Object.
 */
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
    // Resolved one at a time into locals, so a provider that throws stops get before the later
    // providers are asked.
    CustomAuthenticatorClient client = this.clientProvider.get();
    BasicAuthHeaderFactory headerFactory = this.headerFactoryProvider.get();
    HttpErrorMapper apiErrorMapper = this.errorMapperProvider.get();
    return new CustomAuthenticatorDeregistrar(client, headerFactory, apiErrorMapper);
  }

  /**
   * Static entry point, because the constructor is private.
   */
  public static CustomAuthenticatorDeregistrationServiceFactory create(Provider<CustomAuthenticatorClient> clientProvider, 
      Provider<BasicAuthHeaderFactory> headerFactoryProvider, Provider<HttpErrorMapper> errorMapperProvider) {
    return new CustomAuthenticatorDeregistrationServiceFactory(clientProvider, headerFactoryProvider, errorMapperProvider);
  }

  private CustomAuthenticatorDeregistrationServiceFactory(Provider<CustomAuthenticatorClient> clientProvider, 
      Provider<BasicAuthHeaderFactory> headerFactoryProvider, Provider<HttpErrorMapper> errorMapperProvider) {
    this.clientProvider = clientProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  /**
   * Declared after the methods that read them. This has no effect, because the constructor assigns
   * all three before any get can run.
   */
  private final Provider<CustomAuthenticatorClient> clientProvider;
  private final Provider<BasicAuthHeaderFactory> headerFactoryProvider;
  private final Provider<HttpErrorMapper> errorMapperProvider;
}
