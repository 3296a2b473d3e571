/*
 * Dagger factory that creates a new ExpiringCache from a TokenInfo and a JsonSerializer each time
 * get() runs. The TokenInfo comes from the field named clockProvider and is passed as the cache's
 * first constructor argument.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserClientFactory2 implements Factory {
  private final Provider<TokenInfo> clockProvider;
  private final Provider<JsonSerializer> serializerProvider;

  private UserClientFactory2(Provider<TokenInfo> provider, Provider<JsonSerializer> provider1) {
    this.clockProvider = provider;
    this.serializerProvider = provider1;
  }

  public static UserClientFactory2 create(Provider<TokenInfo> provider, Provider<JsonSerializer> provider1) {
    return new UserClientFactory2(provider, provider1);
  }

  @Override
  public final Object get() {
    TokenInfo clockProvider = this.clockProvider.get();
    JsonSerializer jsonSerializer = this.serializerProvider.get();
    return new ExpiringCache(clockProvider, jsonSerializer);
  }
}
