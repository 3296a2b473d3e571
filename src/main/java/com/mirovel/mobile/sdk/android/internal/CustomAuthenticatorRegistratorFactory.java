/*
 * Produces a CustomAuthenticatorRegistrator from a UserRegistrationService, the user data store,
 * the CustomAuthenticatorManager, the error transformers and a RegistrationErrorMapper3. create is
 * the only way to get an instance, and it just records the five providers. Because the class
 * implements Factory<CustomAuthenticatorRegistrator>, get returns the concrete type.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new CustomAuthenticatorRegistrator and pulls every dependency from its
 * provider at that moment. Nothing is cached.
 */
public final class CustomAuthenticatorRegistratorFactory implements Factory<CustomAuthenticatorRegistrator> {
  private final Provider<UserRegistrationService> userRegistrationServiceProvider;

  private final Provider<UserDataStore2> userDataStoreProvider;

  private final Provider<CustomAuthenticatorManager> authenticatorStoreProvider;

  private final Provider<ErrorTransformers> errorTransformersProvider;

  private final Provider<RegistrationErrorMapper3> registrationErrorMapperProvider;

  /**
   * The parameters are named only by position, from provider to provider5.
   */
  private CustomAuthenticatorRegistratorFactory(Provider<UserRegistrationService> provider,
      Provider<UserDataStore2> provider2, Provider<CustomAuthenticatorManager> provider3, Provider<ErrorTransformers> provider4, Provider<RegistrationErrorMapper3> provider5) {
    // Each parameter maps in order to the field below it. The Provider type arguments all differ,
    // so assigning one to the wrong field fails to compile.
    this.userRegistrationServiceProvider = provider;
    this.userDataStoreProvider = provider2;
    this.authenticatorStoreProvider = provider3;
    this.errorTransformersProvider = provider4;
    this.registrationErrorMapperProvider = provider5;
  }

  /**
   * Argument order must match the registrator's constructor: provider goes first, provider5 last.
   */
  public static CustomAuthenticatorRegistratorFactory create(final Provider<UserRegistrationService> provider,
      final Provider<UserDataStore2> provider2, final Provider<CustomAuthenticatorManager> provider3, final Provider<ErrorTransformers> provider4, final Provider<RegistrationErrorMapper3> provider5) {
    return new CustomAuthenticatorRegistratorFactory(provider, provider2, provider3, provider4, provider5);
  }

  /**
   * Providers are resolved left to right, as Java evaluates arguments, so a provider that throws
   * keeps the later ones from being asked and no registrator is built.
   */
  @Override
  public CustomAuthenticatorRegistrator get() {
    return new CustomAuthenticatorRegistrator(this.userRegistrationServiceProvider.get(), this.userDataStoreProvider.get(),
        this.authenticatorStoreProvider.get(), this.errorTransformersProvider.get(), this.registrationErrorMapperProvider.get());
  }
}
