/*
 * Dagger factory with no dependencies, shared through the holder class, whose get() returns a new
 * AndroidKeyStoreProvider on every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class TokenRequestFactory implements Factory<AndroidKeyStoreProvider> {
   public static TokenRequestFactory create() {
      return TokenRequestFactory.InstanceHolder.INSTANCE;
   }

   @Override
   public final AndroidKeyStoreProvider get() {
      return new AndroidKeyStoreProvider();
   }

   static final class InstanceHolder {
      private static final TokenRequestFactory INSTANCE = new TokenRequestFactory();
   }
}
