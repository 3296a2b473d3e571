/*
 * Dependency-free Dagger factory that returns a new SecretKeyGenerator on each get(). Its single
 * shared instance is created in the holder class's static initialiser the first time getInstance
 * reads it.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class RequestBuilderFactory implements Factory<SecretKeyGenerator> {
  public static RequestBuilderFactory getInstance() {
    return SingletonHolder.InstanceHolder;
  }
  
  public SecretKeyGenerator get() {
    return new SecretKeyGenerator();
  }
  
  static final class SingletonHolder {
    static {
      InstanceHolder = new RequestBuilderFactory();
    }
    
    private static final RequestBuilderFactory InstanceHolder;
  }
}
