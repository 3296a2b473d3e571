/*
 * Dagger factory that builds HttpInterceptors from ten injected providers. The providers are
 * stored as given and resolved only inside get(), in the same order as the HttpInterceptors
 * constructor parameters. The constructor is private, so create is the only way to obtain a
 * factory. The class keeps no HttpInterceptors between calls. Any reuse across calls comes from
 * the providers passed in.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpInterceptorProviderFactory implements Factory<HttpInterceptors> {
  /**
   * Each field holds a provider rather than an instance, so building a dependency is deferred
   * until get() runs.
   */
  private final Provider<ConfigClient> configClientProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<DeviceIntegrityInterceptor> deviceIntegrityInterceptorProvider;

  private final Provider<DeviceIntegrityInterceptor2> deviceIntegrityInterceptor2Provider;

  private final Provider<AuthenticatingInterceptorProxy> authenticatingInterceptorProxyProvider;

  private final Provider<AuthStateHeaderInterceptor> authStateHeaderInterceptorProvider;

  private final Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

  private final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  private final Provider<ReadyStateInterceptor> readyStateInterceptorProvider;

  private final Provider<AccessManager> accessManagerProvider;

  /**
   * Private, so that instances come only from the static create method.
   */
  private HttpInterceptorProviderFactory(
      Provider<ConfigClient> configClientProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<DeviceIntegrityInterceptor> deviceIntegrityInterceptorProvider,
      Provider<DeviceIntegrityInterceptor2> deviceIntegrityInterceptor2Provider,
      Provider<AuthenticatingInterceptorProxy> authenticatingInterceptorProxyProvider,
      Provider<AuthStateHeaderInterceptor> authStateHeaderInterceptorProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<ReadyStateInterceptor> readyStateInterceptorProvider,
      Provider<AccessManager> accessManagerProvider) {
    this.configClientProvider = configClientProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.deviceIntegrityInterceptorProvider = deviceIntegrityInterceptorProvider;
    this.deviceIntegrityInterceptor2Provider = deviceIntegrityInterceptor2Provider;
    this.authenticatingInterceptorProxyProvider = authenticatingInterceptorProxyProvider;
    this.authStateHeaderInterceptorProvider = authStateHeaderInterceptorProvider;
    this.accessTokenInterceptorProvider = accessTokenInterceptorProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.readyStateInterceptorProvider = readyStateInterceptorProvider;
    this.accessManagerProvider = accessManagerProvider;
  }

  /**
   * Only wraps the providers and calls none of them, so no interceptor or manager is built at this
   * point.
   */
  public static HttpInterceptorProviderFactory create(Provider<ConfigClient> configClientProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<DeviceIntegrityInterceptor> deviceIntegrityInterceptorProvider,
      Provider<DeviceIntegrityInterceptor2> deviceIntegrityInterceptor2Provider,
      Provider<AuthenticatingInterceptorProxy> authenticatingInterceptorProxyProvider,
      Provider<AuthStateHeaderInterceptor> authStateHeaderInterceptorProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<ReadyStateInterceptor> readyStateInterceptorProvider,
      Provider<AccessManager> accessManagerProvider) {
    // Arguments are passed positionally, so their order must match the constructor parameters
    // exactly.
    return new HttpInterceptorProviderFactory(configClientProvider, headerInterceptorProvider, deviceIntegrityInterceptorProvider, deviceIntegrityInterceptor2Provider, authenticatingInterceptorProxyProvider, authStateHeaderInterceptorProvider, accessTokenInterceptorProvider, authHeaderInterceptorProvider, readyStateInterceptorProvider, accessManagerProvider);
  }

  @Override
  public HttpInterceptors get() {
    // Each call resolves every provider once and passes the results positionally to
    // HttpInterceptors. The order must match that constructor's parameter list. If any provider
    // throws, no HttpInterceptors is produced and the exception propagates to the caller.
    return new HttpInterceptors(configClientProvider.get(), headerInterceptorProvider.get(), deviceIntegrityInterceptorProvider.get(), deviceIntegrityInterceptor2Provider.get(), authenticatingInterceptorProxyProvider.get(), authStateHeaderInterceptorProvider.get(), accessTokenInterceptorProvider.get(), authHeaderInterceptorProvider.get(), readyStateInterceptorProvider.get(), accessManagerProvider.get());
  }
}
