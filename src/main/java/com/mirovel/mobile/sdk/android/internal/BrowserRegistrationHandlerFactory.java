/*
 * Dagger factory that assembles a BrowserRegistrationHandler from eleven injected providers, one
 * for each dependency of the handler. The providers are only stored at construction and nothing is
 * resolved until get, which pulls a value from every provider and passes them on in a fixed order.
 * Instances come from the static create method, because the constructor is private.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowserRegistrationHandlerFactory implements Factory<BrowserRegistrationHandler> {
  /**
   * Providers rather than instances are kept so that each dependency is looked up at get time,
   * honouring whatever scope Dagger bound it with.
   */
  private final Provider<MirovelClientConfigModel> configModelProvider;

  private final Provider<AuthInfoRepository> authInfoRepositoryProvider;

  private final Provider<ClientRepository> clientRepositoryProvider;

  private final Provider<AuthenticatorRegistry> authenticatorRegistryProvider;

  private final Provider<RandomStringGenerator> randomStringGeneratorProvider;

  private final Provider<RegistrationErrorMapper> registrationErrorMapperProvider;

  private final Provider<RequestHandlerRegistry> requestHandlerRegistryProvider;

  private final Provider<UriFactory> uriFactoryProvider;

  private final Provider<ClientIdBuilder> clientIdBuilderProvider;

  private final Provider<ErrorTransformers> errorTransformersProvider;

  private final Provider<ProfileErrorRecovery> profileErrorRecoveryProvider;

  /**
   * Assigns each provider to its field one for one; nothing is checked here, so a null provider
   * fails only when get calls it.
   */
  private BrowserRegistrationHandlerFactory(Provider<MirovelClientConfigModel> configModelProvider,
      Provider<AuthInfoRepository> authInfoRepositoryProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<AuthenticatorRegistry> authenticatorRegistryProvider,
      Provider<RandomStringGenerator> randomStringGeneratorProvider,
      Provider<RegistrationErrorMapper> registrationErrorMapperProvider,
      Provider<RequestHandlerRegistry> requestHandlerRegistryProvider,
      Provider<UriFactory> uriFactoryProvider,
      Provider<ClientIdBuilder> clientIdBuilderProvider,
      Provider<ErrorTransformers> errorTransformersProvider,
      Provider<ProfileErrorRecovery> profileErrorRecoveryProvider) {
    this.configModelProvider = configModelProvider;
    this.authInfoRepositoryProvider = authInfoRepositoryProvider;
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.authenticatorRegistryProvider = authenticatorRegistryProvider;
    this.randomStringGeneratorProvider = randomStringGeneratorProvider;
    this.registrationErrorMapperProvider = registrationErrorMapperProvider;
    this.requestHandlerRegistryProvider = requestHandlerRegistryProvider;
    this.uriFactoryProvider = uriFactoryProvider;
    this.clientIdBuilderProvider = clientIdBuilderProvider;
    this.errorTransformersProvider = errorTransformersProvider;
    this.profileErrorRecoveryProvider = profileErrorRecoveryProvider;
  }

  @Override
  public BrowserRegistrationHandler get() {
    // Each call builds a new handler. The arguments must stay in exactly this order to match the
    // handler's constructor parameters. Whether two handlers share a dependency depends on the
    // scope of that dependency's provider, not on this factory.
    return new BrowserRegistrationHandler(configModelProvider.get(), authInfoRepositoryProvider.get(),
        clientRepositoryProvider.get(), authenticatorRegistryProvider.get(), randomStringGeneratorProvider.get(), registrationErrorMapperProvider.get(), requestHandlerRegistryProvider.get(), uriFactoryProvider.get(), clientIdBuilderProvider.get(),
        errorTransformersProvider.get(), profileErrorRecoveryProvider.get());
  }

  /**
   * Static entry point whose parameter list mirrors the private constructor, so adding a
   * dependency means changing both signatures and the get call together.
   */
  public static BrowserRegistrationHandlerFactory create(Provider<MirovelClientConfigModel> configModelProvider,
      Provider<AuthInfoRepository> authInfoRepositoryProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<AuthenticatorRegistry> authenticatorRegistryProvider,
      Provider<RandomStringGenerator> randomStringGeneratorProvider,
      Provider<RegistrationErrorMapper> registrationErrorMapperProvider,
      Provider<RequestHandlerRegistry> requestHandlerRegistryProvider,
      Provider<UriFactory> uriFactoryProvider,
      Provider<ClientIdBuilder> clientIdBuilderProvider,
      Provider<ErrorTransformers> errorTransformersProvider,
      Provider<ProfileErrorRecovery> profileErrorRecoveryProvider) {
    return new BrowserRegistrationHandlerFactory(configModelProvider, authInfoRepositoryProvider, clientRepositoryProvider, authenticatorRegistryProvider, randomStringGeneratorProvider, registrationErrorMapperProvider, requestHandlerRegistryProvider, uriFactoryProvider, clientIdBuilderProvider, errorTransformersProvider, profileErrorRecoveryProvider);
  }
}
