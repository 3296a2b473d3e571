/*
 * Dagger factory that reads its four providers on each get() call and builds a ProfileTokenStore
 * from the error handler, crypto, profile store and JSON serializer, in that argument order.
 * Callers see the result only as Object through get(), and any cast they make must match
 * ProfileTokenStore.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushAuthenticatorFactory implements Factory {
  private final Provider<ErrorHandler> errorHandlerProvider;
  private final Provider<MobileAuthCrypto> cryptoProvider;
  private final Provider<ProfileStore> profileStoreProvider;
  private final Provider<JsonSerializer> jsonSerializerProvider;

  /**
   * The parameters map by position: provider to the error handler, provider1 to crypto, provider2
   * to the profile store and provider3 to the JSON serializer.
   */
  private PushAuthenticatorFactory(Provider<ErrorHandler> provider, Provider<MobileAuthCrypto> provider1,
      Provider<ProfileStore> provider2, Provider<JsonSerializer> provider3) {
    this.errorHandlerProvider = provider;
    this.cryptoProvider = provider1;
    this.profileStoreProvider = provider2;
    this.jsonSerializerProvider = provider3;
  }

  public static PushAuthenticatorFactory create(Provider<ErrorHandler> provider, Provider<MobileAuthCrypto> provider1,
      Provider<ProfileStore> provider2, Provider<JsonSerializer> provider3) {
    return new PushAuthenticatorFactory(provider, provider1, provider2, provider3);
  }

  @Override
  public final Object get() {
    ErrorHandler errorHandler = this.errorHandlerProvider.get();
    MobileAuthCrypto crypto = this.cryptoProvider.get();
    ProfileStore profileStore = this.profileStoreProvider.get();
    JsonSerializer jsonSerializer = this.jsonSerializerProvider.get();
    return new ProfileTokenStore(errorHandler, crypto, profileStore, jsonSerializer);
  }
}
