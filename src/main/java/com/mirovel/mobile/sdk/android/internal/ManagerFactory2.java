/*
 * Dagger factory whose get() delegates to the module's provideConnectivityChecker on each call.
 * The constructor is private, so instances come only from create.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ManagerFactory2 implements Factory<FlagProvider> {
   private final ClientModule provider;

   @Override
   public FlagProvider get() {
      return provider.provideConnectivityChecker();
   }

   private ManagerFactory2(ClientModule provider) {
      this.provider = provider;
   }

   public static ManagerFactory2 create(ClientModule module) {
      return new ManagerFactory2(module);
   }
}
