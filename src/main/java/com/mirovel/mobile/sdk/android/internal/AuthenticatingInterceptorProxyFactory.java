/*
 * Dagger factory that builds an AuthenticatingInterceptorProxy around whatever the
 * AuthenticatingInterceptor provider supplies; the constructor is private, so instances come only
 * from create.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatingInterceptorProxyFactory implements Factory<AuthenticatingInterceptorProxy> {
  private final Provider<AuthenticatingInterceptor> authenticatingInterceptorProvider;

  private AuthenticatingInterceptorProxyFactory(Provider<AuthenticatingInterceptor> authenticatingInterceptorProvider) {
    this.authenticatingInterceptorProvider = authenticatingInterceptorProvider;
  }

  @Override
  public AuthenticatingInterceptorProxy get() {
    // A new proxy is made on every get, and the delegate is fetched from the provider at that
    // moment, so whether proxies share one delegate depends on that provider's scope.
    return new AuthenticatingInterceptorProxy(authenticatingInterceptorProvider.get());
  }

  public static AuthenticatingInterceptorProxyFactory create(Provider<AuthenticatingInterceptor> authenticatingInterceptorProvider) {
    return new AuthenticatingInterceptorProxyFactory(authenticatingInterceptorProvider);
  }
}
