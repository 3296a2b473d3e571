/*
 * Dagger factory that builds a new SharedPreferencesProvider on each get() from four providers,
 * passed in the order Context, InternalDataCipher, JsonSerializer and EmptyInjectable. The
 * constructor is private, so construction goes through create().
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageFactory2 implements Factory<SharedPreferencesProvider> {
  private final Provider<Context> contextProvider;
  
  private final Provider<InternalDataCipher> keyStoreProvider;
  
  private final Provider<JsonSerializer> settingsStoreProvider;
  
  private final Provider<EmptyInjectable> deviceInfoStoreProvider;
  
  private StorageFactory2(Provider<Context> paramProvider, Provider<InternalDataCipher> paramProvider1, Provider<JsonSerializer> paramProvider2, Provider<EmptyInjectable> paramProvider3) {
    this.contextProvider = paramProvider;
    this.keyStoreProvider = paramProvider1;
    this.settingsStoreProvider = paramProvider2;
    this.deviceInfoStoreProvider = paramProvider3;
  }
  
  public static StorageFactory2 create(Provider<Context> paramProvider, Provider<InternalDataCipher> paramProvider1, Provider<JsonSerializer> paramProvider2, Provider<EmptyInjectable> paramProvider3) {
    return new StorageFactory2(paramProvider, paramProvider1, paramProvider2, paramProvider3);
  }
  
  /**
   * Each call queries all four providers again, so the Context and the other collaborators a
   * SharedPreferencesProvider receives follow the scoping of their own bindings.
   */
  public SharedPreferencesProvider get() {
    return new SharedPreferencesProvider(this.contextProvider.get(), this.keyStoreProvider.get(), this.settingsStoreProvider.get(), this.deviceInfoStoreProvider.get());
  }
}
