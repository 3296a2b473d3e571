/*
 * Dagger wiring for the HTTP client: create() captures four providers without resolving them.
 * get() then resolves interceptors, SSL context, cookie jar provider and session config in turn
 * and hands them to HttpClientProvider. Nothing is cached here, so whether two clients share any
 * of these parts is decided by the providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new HttpClientProvider from the four providers.
 */
public final class HttpClientHolderFactory implements Factory<HttpClientProvider> {

  private final Provider<HttpInterceptors> interceptorsProvider;
  private final Provider<CertificatePinningSslContext> sslContextProvider;
  private final Provider<CookieJarProvider> cookieJarProviderProvider;
  private final Provider<SessionConfig> sessionConfigProvider;

  /**
   * Private, so create() is the only way to get a factory. A null provider is stored as is and
   * only fails, with a NullPointerException, once get() calls it.
   */
  private HttpClientHolderFactory(Provider<HttpInterceptors> interceptorsProvider, Provider<CertificatePinningSslContext> sslContextProvider, Provider<CookieJarProvider> cookieJarProviderProvider, Provider<SessionConfig> sessionConfigProvider) {
    this.interceptorsProvider = interceptorsProvider;
    this.sslContextProvider = sslContextProvider;
    this.cookieJarProviderProvider = cookieJarProviderProvider;
    this.sessionConfigProvider = sessionConfigProvider;
  }

  @Override
  public final HttpClientProvider get() {
    // The argument order must match the HttpClientProvider constructor: interceptors, SSL context,
    // cookie jar provider, session config.
    return new HttpClientProvider(interceptorsProvider.get(), sslContextProvider.get(), cookieJarProviderProvider.get(), sessionConfigProvider.get());
  }

  public static HttpClientHolderFactory create(Provider<HttpInterceptors> interceptorsProvider, Provider<CertificatePinningSslContext> sslContextProvider, Provider<CookieJarProvider> cookieJarProviderProvider, Provider<SessionConfig> sessionConfigProvider) {
    return new HttpClientHolderFactory(interceptorsProvider, sslContextProvider, cookieJarProviderProvider, sessionConfigProvider);
  }
}
