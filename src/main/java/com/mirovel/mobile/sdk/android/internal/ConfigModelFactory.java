/*
 * Dagger factory producing an OAuthConfigFactory from the client config model, an id generator,
 * token info and the client repository, each taken from its provider at the moment get() runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigModelFactory implements Factory {

  private final Provider<MirovelClientConfigModel> configModelProvider;
  private final Provider<IdGenerator> idGeneratorProvider;
  private final Provider<TokenInfo> tokenInfoProvider;
  private final Provider<ClientRepository> clientRepositoryProvider;

  /**
   * Private; instances come from create(), and the providers are only stored, not queried, until
   * get().
   */
  private ConfigModelFactory(final Provider<MirovelClientConfigModel> configModelProvider,
      final Provider<IdGenerator> idGeneratorProvider,
      final Provider<TokenInfo> tokenInfoProvider,
      final Provider<ClientRepository> clientRepositoryProvider) {
    this.configModelProvider = configModelProvider;
    this.idGeneratorProvider = idGeneratorProvider;
    this.tokenInfoProvider = tokenInfoProvider;
    this.clientRepositoryProvider = clientRepositoryProvider;
  }

  public static ConfigModelFactory create(final Provider<MirovelClientConfigModel> configModelProvider,
      final Provider<IdGenerator> idGeneratorProvider,
      final Provider<TokenInfo> tokenInfoProvider,
      final Provider<ClientRepository> clientRepositoryProvider) {
    return new ConfigModelFactory(configModelProvider, idGeneratorProvider, tokenInfoProvider,
        clientRepositoryProvider);
  }

  @Override
  public final Object get() {
    // Builds a new OAuthConfigFactory on every call; this class caches nothing, so any sharing
    // comes from how the four providers are bound.
    return new OAuthConfigFactory(this.configModelProvider.get(), this.idGeneratorProvider.get(), this.tokenInfoProvider.get(), this.clientRepositoryProvider.get());
  }
}
