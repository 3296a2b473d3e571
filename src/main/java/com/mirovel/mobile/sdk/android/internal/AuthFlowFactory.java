/*
 * Dagger factory that builds a new ProfileSynchronizer on every get call from a
 * UserProfileRepository2, a FingerprintTokenManager and a ProfileStorageRepository taken from its
 * three providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthFlowFactory implements Factory {
  private final Provider<UserProfileRepository2> requestProvider;
  private final Provider<FingerprintTokenManager> clientProvider;
  private final Provider<ProfileStorageRepository> cryptoProvider;

  /**
   * Private, so instances come only from create; the providers are only stored here and nothing is
   * resolved until get runs.
   */
  private AuthFlowFactory(Provider<UserProfileRepository2> requestProvider, Provider<FingerprintTokenManager> clientProvider, Provider<ProfileStorageRepository> cryptoProvider) {
    this.requestProvider = requestProvider;
    this.clientProvider = clientProvider;
    this.cryptoProvider = cryptoProvider;
  }

  public static AuthFlowFactory create(Provider<UserProfileRepository2> requestProvider, Provider<FingerprintTokenManager> clientProvider, Provider<ProfileStorageRepository> cryptoProvider) {
    return new AuthFlowFactory(requestProvider, clientProvider, cryptoProvider);
  }

  /**
   * Each provider is asked once per call, in the order the ProfileSynchronizer constructor takes
   * its arguments.
   */
  @Override
  public final Object get() {
    UserProfileRepository2 request = (UserProfileRepository2) this.requestProvider.get();
    FingerprintTokenManager client = (FingerprintTokenManager) this.clientProvider.get();
    ProfileStorageRepository crypto = (ProfileStorageRepository) this.cryptoProvider.get();

    return new ProfileSynchronizer(request, client, crypto);
  }

}
