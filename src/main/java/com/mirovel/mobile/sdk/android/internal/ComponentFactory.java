/*
 * A Dagger factory that builds an AuthFlowInteractor from eleven providers. create only stores the
 * providers and resolves nothing. get then calls every provider and passes the results to the
 * AuthFlowInteractor constructor, returning a new interactor on each call. Nothing is cached here,
 * so whether two interactors share a repository, key manager or service depends on how each
 * provider itself is scoped.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentFactory implements Factory {

  /**
   * Each field is a provider for one AuthFlowInteractor constructor argument, and none is called
   * before get.
   */
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<ClientStore2> clientStoreProvider;
  private final Provider<EcdsaKeyManager> keyManagerProvider;
  private final Provider<MirovelClientConfigModel> configModelProvider;
  private final Provider<ClaimsBuilder> claimsBuilderProvider;
  private final Provider<JwtSigner> jwtSignerProvider;
  private final Provider<JwtAssertionFactory> assertionFactoryProvider;
  private final Provider<AuthenticatorSelector> authenticatorSelectorProvider;
  private final Provider<ClientRegistrationService> registrationServiceProvider;
  private final Provider<ErrorTransformers> transformersProvider;
  private final Provider<ClientRepository> clientRepositoryProvider;

  /**
   * The constructor is private, so instances come only through create.
   */
  private ComponentFactory(final Provider<UserRepository> userRepositoryProvider,
      final Provider<ClientStore2> clientStoreProvider,
      final Provider<EcdsaKeyManager> keyManagerProvider,
      final Provider<MirovelClientConfigModel> configModelProvider,
      final Provider<ClaimsBuilder> claimsBuilderProvider,
      final Provider<JwtSigner> jwtSignerProvider,
      final Provider<JwtAssertionFactory> assertionFactoryProvider,
      final Provider<AuthenticatorSelector> authenticatorSelectorProvider,
      final Provider<ClientRegistrationService> registrationServiceProvider,
      final Provider<ErrorTransformers> transformersProvider,
      final Provider<ClientRepository> clientRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.clientStoreProvider = clientStoreProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.configModelProvider = configModelProvider;
    this.claimsBuilderProvider = claimsBuilderProvider;
    this.jwtSignerProvider = jwtSignerProvider;
    this.assertionFactoryProvider = assertionFactoryProvider;
    this.authenticatorSelectorProvider = authenticatorSelectorProvider;
    this.registrationServiceProvider = registrationServiceProvider;
    this.transformersProvider = transformersProvider;
    this.clientRepositoryProvider = clientRepositoryProvider;
  }

  /**
   * The eleven providers must be supplied in the same order as the fields, because the types alone
   * place them.
   */
  public static ComponentFactory create(final Provider<UserRepository> userRepositoryProvider,
      final Provider<ClientStore2> clientStoreProvider,
      final Provider<EcdsaKeyManager> keyManagerProvider,
      final Provider<MirovelClientConfigModel> configModelProvider,
      final Provider<ClaimsBuilder> claimsBuilderProvider,
      final Provider<JwtSigner> jwtSignerProvider,
      final Provider<JwtAssertionFactory> assertionFactoryProvider,
      final Provider<AuthenticatorSelector> authenticatorSelectorProvider,
      final Provider<ClientRegistrationService> registrationServiceProvider,
      final Provider<ErrorTransformers> transformersProvider,
      final Provider<ClientRepository> clientRepositoryProvider) {
    // The arguments are forwarded unchanged, and no provider is called here, so building the
    // factory never triggers dependency construction.
    return new ComponentFactory(userRepositoryProvider, clientStoreProvider, keyManagerProvider,
        configModelProvider, claimsBuilderProvider, jwtSignerProvider, assertionFactoryProvider,
        authenticatorSelectorProvider, registrationServiceProvider, transformersProvider,
        clientRepositoryProvider);
  }

  @Override
  public final Object get() {
    // Every provider is resolved anew on each call, in the constructor's argument order, and an
    // exception from any of them aborts the call before an interactor exists. When a dependency is
    // added or reordered, this argument list must match the AuthFlowInteractor constructor
    // exactly.
    return new AuthFlowInteractor(userRepositoryProvider.get(), clientStoreProvider.get(),
        keyManagerProvider.get(),
        configModelProvider.get(), claimsBuilderProvider.get(), jwtSignerProvider.get(),
        assertionFactoryProvider.get(), authenticatorSelectorProvider.get(),
        registrationServiceProvider.get(), transformersProvider.get(),
        clientRepositoryProvider.get());
  }
}
