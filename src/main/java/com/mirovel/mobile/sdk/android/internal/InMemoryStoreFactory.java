/*
 * Dependency-free Dagger factory that returns a new AuthPlaceholder on every get(); one shared
 * factory instance is created lazily through the nested holder class.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class InMemoryStoreFactory implements Factory<AuthPlaceholder> {
  public static InMemoryStoreFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }
  
  public AuthPlaceholder get() {
    return new AuthPlaceholder();
  }
  
  static final class SingletonHolder {
    private static final InMemoryStoreFactory INSTANCE = new InMemoryStoreFactory();
  }
}
