/*
 * One factory instance is shared through a holder class that the JVM initializes on the first
 * getInstance call. Each get still returns a new GsonSerializer.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class NewInstanceFactory implements Factory {
   public static NewInstanceFactory getInstance() {
      return NewInstanceFactory.InstanceHolder.instance;
   }

   @Override
   public final Object get() {
      return new GsonSerializer();
   }

   static final class InstanceHolder {
      private static final NewInstanceFactory instance = new NewInstanceFactory();
   }
}
