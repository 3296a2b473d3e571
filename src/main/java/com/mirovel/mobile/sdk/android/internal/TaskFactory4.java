/*
 * Dagger factory that creates a new TokenRefresher on each get() call from a Context provider and
 * a ReseedingSecureRandom provider; the constructor is private, so only the static create() builds
 * it.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskFactory4 implements Factory<TokenRefresher> {
  private final Provider<Context> contextProvider;
  
  private final Provider<ReseedingSecureRandom> refresherProvider;
  
  private TaskFactory4(Provider<Context> paramProvider, Provider<ReseedingSecureRandom> paramProvider1) {
    this.contextProvider = paramProvider;
    this.refresherProvider = paramProvider1;
  }
  
  public static TaskFactory4 create(Provider<Context> paramProvider, Provider<ReseedingSecureRandom> paramProvider1) {
    return new TaskFactory4(paramProvider, paramProvider1);
  }
  
  /**
   * Both providers are queried again on every call.
   */
  public TokenRefresher get() {
    return new TokenRefresher(this.contextProvider.get(), this.refresherProvider.get());
  }
}
