/*
 * Dagger factory that builds a new AuthManager on every get() call from five providers: client
 * store, auth info repository, profile store, error transformers and push-token error mapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<AuthManager> {

  private final Provider<ClientStore> firstProvider;
  private final Provider<AuthInfoRepository> secondProvider;
  private final Provider<ProfileStore> thirdProvider;
  private final Provider<ErrorTransformers> fourthProvider;
  private final Provider<MobileAuthPushTokenErrorMapper> fifthProvider;

  private ServiceFactory(Provider<ClientStore> firstProvider, Provider<AuthInfoRepository> secondProvider, Provider<ProfileStore> thirdProvider,
      Provider<ErrorTransformers> fourthProvider, Provider<MobileAuthPushTokenErrorMapper> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  /**
   * This is the only way to get the factory, because the constructor is private. The providers are
   * only stored here, so nothing is resolved until get() runs.
   */
  public static ServiceFactory create(Provider<ClientStore> firstProvider, Provider<AuthInfoRepository> secondProvider,
      Provider<ProfileStore> thirdProvider, Provider<ErrorTransformers> fourthProvider, Provider<MobileAuthPushTokenErrorMapper> fifthProvider) {
    return new ServiceFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  @Override
  public AuthManager get() {
    ClientStore clientStore = this.firstProvider.get();
    AuthInfoRepository authInfoRepository = this.secondProvider.get();
    ProfileStore profileStore = this.thirdProvider.get();
    ErrorTransformers errorTransformers = this.fourthProvider.get();
    MobileAuthPushTokenErrorMapper pushTokenErrorMapper = this.fifthProvider.get();
    return new AuthManager(clientStore, authInfoRepository, profileStore, errorTransformers, pushTokenErrorMapper);
  }
}
