/*
 * Supplies CustomAuthenticatorManager objects for injection. create keeps four providers, for
 * FingerprintAuthenticator2, ProfileStorageRepository, AuthenticatorRepository and UserDataStore2.
 * Each get() calls every provider once and builds a new manager from the results.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Raw Factory, so get() returns Object and the caller has to cast it.
 */
public final class AuthenticatorRegistryFactory implements Factory {

  /**
   * Builds a new CustomAuthenticatorManager on every call. Arguments are passed by position, not
   * by provider name, so the order must match the CustomAuthenticatorManager constructor.
   */
  @Override
  public final Object get() {
    // The local names do not match the types they hold; the declared types are what the
    // constructor receives by position.
    FingerprintAuthenticator2 profileStorage = this.profileProvider.get();
    ProfileStorageRepository deviceStorage = this.storeProvider.get();
    AuthenticatorRepository contentStorage = this.idProvider.get();
    UserDataStore2 settingsStorage = this.dbProvider.get();
    return new CustomAuthenticatorManager(profileStorage, deviceStorage, contentStorage, settingsStorage);
  }

  /**
   * Static entry point used in place of the private constructor.
   */
  public static AuthenticatorRegistryFactory create(Provider<FingerprintAuthenticator2> profileProvider, 
      Provider<ProfileStorageRepository> storeProvider, Provider<AuthenticatorRepository> idProvider, 
      Provider<UserDataStore2> dbProvider) {
    return new AuthenticatorRegistryFactory(profileProvider, storeProvider, idProvider, dbProvider);
  }

  /**
   * Private; instances are reached only through create.
   */
  private AuthenticatorRegistryFactory(Provider<FingerprintAuthenticator2> profileProvider, 
      Provider<ProfileStorageRepository> storeProvider, Provider<AuthenticatorRepository> idProvider, 
      Provider<UserDataStore2> dbProvider) {
    this.profileProvider = profileProvider;
    this.storeProvider = storeProvider;
    this.idProvider = idProvider;
    this.dbProvider = dbProvider;
  }

  /**
   * Set once in the constructor and read on every get().
   */
  private final Provider<FingerprintAuthenticator2> profileProvider;
  private final Provider<ProfileStorageRepository> storeProvider;
  private final Provider<AuthenticatorRepository> idProvider;
  private final Provider<UserDataStore2> dbProvider;
}
