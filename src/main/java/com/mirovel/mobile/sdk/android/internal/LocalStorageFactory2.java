/*
 * Dagger factory that builds a new AuthStrategyResolver on each get() call from a
 * BrowserRegistrationHandler and a CustomRegistrationManager. Field names do not match types:
 * keyStoreWrapperProvider supplies the browser handler and cryptoFactoryProvider the custom
 * manager. Instances come only from create, since the constructor is private.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStorageFactory2 implements Factory<AuthStrategyResolver> {
   private final Provider<BrowserRegistrationHandler> keyStoreWrapperProvider;
   private final Provider<CustomRegistrationManager> cryptoFactoryProvider;

   private LocalStorageFactory2(Provider<BrowserRegistrationHandler> keyStoreWrapperProvider, Provider<CustomRegistrationManager> cryptoFactoryProvider) {
      this.keyStoreWrapperProvider = keyStoreWrapperProvider;
      this.cryptoFactoryProvider = cryptoFactoryProvider;
   }

   public static LocalStorageFactory2 create(Provider<BrowserRegistrationHandler> keyStoreWrapperProvider, Provider<CustomRegistrationManager> cryptoFactoryProvider) {
      return new LocalStorageFactory2(keyStoreWrapperProvider, cryptoFactoryProvider);
   }

   @Override
   public final AuthStrategyResolver get() {
      BrowserRegistrationHandler browserHandler = this.keyStoreWrapperProvider.get();
      CustomRegistrationManager customManager = this.cryptoFactoryProvider.get();
      // The order is browser handler first, then custom manager, matching the AuthStrategyResolver
      // constructor.
      return new AuthStrategyResolver(browserHandler, customManager);
   }
}
