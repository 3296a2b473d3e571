/*
 * Dagger factory for ClientInitializer that holds five providers. On each get it pulls one value
 * from each provider and passes them to the ClientInitializer constructor. Nothing is cached here,
 * so every get builds a new ClientInitializer and asks every provider again.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeregistrationManagerFactory implements Factory<ClientInitializer> {

  private final Provider<ConfigLoader> storageProvider;
  private final Provider<MigrationRunner> accountProvider;
  private final Provider<ProfileStreamProvider> clientProvider;
  private final Provider<RegistrationManager2> configProvider;
  private final Provider<EmptyFactory> mapperProvider;

  private DeregistrationManagerFactory(Provider<ConfigLoader> storageProvider, Provider<MigrationRunner> accountProvider,
      Provider<ProfileStreamProvider> clientProvider, Provider<RegistrationManager2> configProvider, Provider<EmptyFactory> mapperProvider) {
    this.storageProvider = storageProvider;
    this.accountProvider = accountProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.mapperProvider = mapperProvider;
  }

  public static DeregistrationManagerFactory create(Provider<ConfigLoader> storageProvider, Provider<MigrationRunner> accountProvider,
      Provider<ProfileStreamProvider> clientProvider, Provider<RegistrationManager2> configProvider, Provider<EmptyFactory> mapperProvider) {
    return new DeregistrationManagerFactory(storageProvider, accountProvider, clientProvider, configProvider, mapperProvider);
  }

  @Override
  public ClientInitializer get() {
    // The argument order must match the ClientInitializer constructor: ConfigLoader,
    // MigrationRunner, ProfileStreamProvider, RegistrationManager2, EmptyFactory. When reordering,
    // go by each field's Provider type rather than its name.
    return new ClientInitializer(storageProvider.get(), accountProvider.get(), clientProvider.get(), configProvider.get(), mapperProvider.get());
  }
}
