/*
 * Dagger factory with no dependencies whose single instance is created on first getInstance()
 * through the holder class; each get() returns a new ConcurrentCallGuard.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ErrorHandlerFactory2 implements Factory<ConcurrentCallGuard> {
   public static ErrorHandlerFactory2 getInstance() {
      return ErrorHandlerFactory2.InstanceHolder.INSTANCE;
   }

   @Override
   public final ConcurrentCallGuard get() {
      return new ConcurrentCallGuard();
   }

   static final class InstanceHolder {
      private static final ErrorHandlerFactory2 INSTANCE = new ErrorHandlerFactory2();
   }
}
