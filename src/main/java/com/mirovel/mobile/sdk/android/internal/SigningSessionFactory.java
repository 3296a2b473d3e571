/*
 * Dagger factory that builds a new AccessTokenInterceptor on every get, passing it the
 * UserSessionStore that the injected provider returns at that call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SigningSessionFactory implements Factory {

  private final Provider<UserSessionStore> signerProvider;

  private SigningSessionFactory(final Provider<UserSessionStore> signerProvider1) {
    this.signerProvider = signerProvider1;
  }

  /**
   * The constructor is private, so this is the only way to build one.
   */
  public static SigningSessionFactory create(final Provider<UserSessionStore> signerProvider) {
    return new SigningSessionFactory(signerProvider);
  }

  @Override
  public final Object get() {
    final AccessTokenInterceptor accessTokenInterceptor = new AccessTokenInterceptor(signerProvider.get());
    return accessTokenInterceptor;
  }
}
