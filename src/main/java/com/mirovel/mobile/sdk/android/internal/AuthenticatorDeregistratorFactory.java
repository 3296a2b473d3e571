/*
 * Dagger factory that assembles a new AuthenticatorDeregistrator from five providers on each get
 * call. create is the only way to obtain it because the constructor is private. The providers are
 * only stored until get resolves them.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorDeregistratorFactory implements Factory {
  /**
   * Go by the declared types: storeProvider yields the UserProfileHolder, clientProvider the
   * CustomAuthenticatorManager, cryptoProvider the FingerprintDeregistrar, deviceProvider the
   * AuthenticatorDeregistration and profileProvider the error mapper.
   */
  private final Provider<UserProfileHolder> storeProvider;
  private final Provider<CustomAuthenticatorManager> clientProvider;
  private final Provider<FingerprintDeregistrar> cryptoProvider;
  private final Provider<AuthenticatorDeregistration> deviceProvider;
  private final Provider<AuthenticatorDeregistrationErrorMapper> profileProvider;

  private AuthenticatorDeregistratorFactory(Provider<UserProfileHolder> storeProvider, Provider<CustomAuthenticatorManager> clientProvider, Provider<FingerprintDeregistrar> cryptoProvider, Provider<AuthenticatorDeregistration> deviceProvider, Provider<AuthenticatorDeregistrationErrorMapper> profileProvider) {
    this.storeProvider = storeProvider;
    this.clientProvider = clientProvider;
    this.cryptoProvider = cryptoProvider;
    this.deviceProvider = deviceProvider;
    this.profileProvider = profileProvider;
  }

  public static AuthenticatorDeregistratorFactory create(Provider<UserProfileHolder> storeProvider, Provider<CustomAuthenticatorManager> clientProvider, Provider<FingerprintDeregistrar> cryptoProvider, Provider<AuthenticatorDeregistration> deviceProvider, Provider<AuthenticatorDeregistrationErrorMapper> profileProvider) {
    return new AuthenticatorDeregistratorFactory(storeProvider, clientProvider, cryptoProvider, deviceProvider, profileProvider);
  }

  /**
   * Resolves all five providers in declaration order and passes them by position, so reordering
   * the AuthenticatorDeregistrator constructor parameters needs the same change here.
   */
  @Override
  public final Object get() {
    UserProfileHolder profileHolder = this.storeProvider.get();
    CustomAuthenticatorManager authenticatorManager = this.clientProvider.get();
    FingerprintDeregistrar fingerprintDeregistrar = this.cryptoProvider.get();
    AuthenticatorDeregistration authenticatorDeregistration = this.deviceProvider.get();
    AuthenticatorDeregistrationErrorMapper errorMapper = this.profileProvider.get();

    return new AuthenticatorDeregistrator(profileHolder, authenticatorManager, fingerprintDeregistrar, authenticatorDeregistration, errorMapper);
  }
}
