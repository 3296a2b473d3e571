/*
 * Dagger factory that builds a new RegistrationService on every get(), taking the client and error
 * mapper from its two providers at that moment. The constructor is private, so create is the only
 * way to obtain the factory.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomRegistrationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationServiceFactory implements Factory<RegistrationService> {

  private final Provider<CustomRegistrationClient> clientProvider;
  private final Provider<ExceptionErrorMapper> errorMapperProvider;

  private RegistrationServiceFactory(Provider<CustomRegistrationClient> clientProvider, Provider<ExceptionErrorMapper> errorMapperProvider) {
    this.clientProvider = clientProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static RegistrationServiceFactory create(Provider<CustomRegistrationClient> clientProvider, Provider<ExceptionErrorMapper> errorMapperProvider) {
    return new RegistrationServiceFactory(clientProvider, errorMapperProvider);
  }

  @Override
  public RegistrationService get() {
    // Providers are read on each get rather than at creation, so whether repeated calls share a
    // client or mapper depends on the providers' scopes.
    final CustomRegistrationClient customRegistrationClient = clientProvider.get();
    final ExceptionErrorMapper errorMapper = errorMapperProvider.get();
    return new RegistrationService(customRegistrationClient, errorMapper);
  }
}
