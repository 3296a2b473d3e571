/*
 * Dagger factory that builds a new KeyManager2 on each get() call from four providers, passed in
 * the order UserProfileRepository2, ProfileStorageRepository, SecuritySettingsStorage and
 * ByteCharConverter. The constructor is private, which leaves create() as the only entry point.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyManagerFactory2 implements Factory<KeyManager2> {
  private final Provider<UserProfileRepository2> metadataStoreProvider;
  
  private final Provider<ProfileStorageRepository> networkClientProvider;
  
  private final Provider<SecuritySettingsStorage> userStoreProvider;
  
  private final Provider<ByteCharConverter> cryptoHelperProvider;
  
  private KeyManagerFactory2(Provider<UserProfileRepository2> paramProvider, Provider<ProfileStorageRepository> paramProvider1, Provider<SecuritySettingsStorage> paramProvider2, Provider<ByteCharConverter> paramProvider3) {
    this.metadataStoreProvider = paramProvider;
    this.networkClientProvider = paramProvider1;
    this.userStoreProvider = paramProvider2;
    this.cryptoHelperProvider = paramProvider3;
  }
  
  public static KeyManagerFactory2 create(Provider<UserProfileRepository2> paramProvider, Provider<ProfileStorageRepository> paramProvider1, Provider<SecuritySettingsStorage> paramProvider2, Provider<ByteCharConverter> paramProvider3) {
    return new KeyManagerFactory2(paramProvider, paramProvider1, paramProvider2, paramProvider3);
  }
  
  /**
   * Each call queries all four providers again, so whether KeyManager2 instances share
   * collaborators depends on how each provider is scoped.
   */
  public KeyManager2 get() {
    return new KeyManager2(this.metadataStoreProvider.get(), this.networkClientProvider.get(), this.userStoreProvider.get(), this.cryptoHelperProvider.get());
  }
}
