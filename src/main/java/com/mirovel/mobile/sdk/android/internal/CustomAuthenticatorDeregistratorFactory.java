/*
 * Builds an AuthenticatorDeregistration from a CustomAuthenticatorDeregistrar, the user data
 * store, the CustomAuthenticatorManager, the error transformers and a deregistration-specific
 * error mapper. Unlike the raw factories in this package, it implements
 * Factory<AuthenticatorDeregistration>, so get returns the concrete type and callers need no cast.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AuthenticatorDeregistration. Instances come only from create.
 */
public final class CustomAuthenticatorDeregistratorFactory implements Factory<AuthenticatorDeregistration> {
  /**
   * The deregistrar type here is the one CustomAuthenticatorDeregistrationServiceFactory.get
   * creates. The mapper type is AuthenticatorDeregistrationErrorMapper, not the HttpErrorMapper
   * the deregistrar itself takes.
   */
  private final Provider<CustomAuthenticatorDeregistrar> deregistrarProvider;
  private final Provider<UserDataStore2> userDataStoreProvider;
  private final Provider<CustomAuthenticatorManager> authenticatorManagerProvider;
  private final Provider<ErrorTransformers> errorTransformersProvider;
  private final Provider<AuthenticatorDeregistrationErrorMapper> errorMapperProvider;

  /**
   * Stores the five references unchecked. A null provider surfaces only as a NullPointerException
   * inside get.
   */
  private CustomAuthenticatorDeregistratorFactory(Provider<CustomAuthenticatorDeregistrar> deregistrarProvider,
      Provider<UserDataStore2> userDataStoreProvider,
      Provider<CustomAuthenticatorManager> authenticatorManagerProvider,
      Provider<ErrorTransformers> errorTransformersProvider,
      Provider<AuthenticatorDeregistrationErrorMapper> errorMapperProvider) {
    this.deregistrarProvider = deregistrarProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.authenticatorManagerProvider = authenticatorManagerProvider;
    this.errorTransformersProvider = errorTransformersProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  /**
   * Resolves all five providers on each call and returns a new instance. The argument order must
   * follow the AuthenticatorDeregistration constructor.
   */
  @Override
  public final AuthenticatorDeregistration get() {
    return new AuthenticatorDeregistration(deregistrarProvider.get(), userDataStoreProvider.get(), authenticatorManagerProvider.get(), errorTransformersProvider.get(), errorMapperProvider.get());
  }

  /**
   * Only stores the providers. None is resolved until get runs.
   */
  public static CustomAuthenticatorDeregistratorFactory create(
      Provider<CustomAuthenticatorDeregistrar> deregistrarProvider,
      Provider<UserDataStore2> userDataStoreProvider,
      Provider<CustomAuthenticatorManager> authenticatorManagerProvider,
      Provider<ErrorTransformers> errorTransformersProvider,
      Provider<AuthenticatorDeregistrationErrorMapper> errorMapperProvider) {
    return new CustomAuthenticatorDeregistratorFactory(deregistrarProvider, userDataStoreProvider, authenticatorManagerProvider, errorTransformersProvider, errorMapperProvider);
  }
}
