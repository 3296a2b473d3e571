/*
 * Builds seven OkHttp clients once, in the constructor of this singleton, and returns the same
 * stored instances from its getters. The clients share timeouts, cookie settings and TLS setup but
 * take their interceptors from different HttpInterceptors lists. Each build method starts from
 * newClientBuilder, adds its interceptors, then applies applyTlsSettings before build.
 */
package com.mirovel.mobile.sdk.android.internal;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.SocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient.Builder;

@Singleton
public final class HttpClientProvider {
  private final HttpInterceptors httpInterceptors;
  private final CertificatePinningSslContext sslConfig;
  private final CookieJarProvider cookieJarProvider;
  private final SessionConfig timeoutConfig;

  /**
   * Each client is built once and shared, so callers of a getter get the same instance, including
   * its connection pool and dispatcher.
   */
  private final OkHttpClient apiClient;
  private final OkHttpClient tokenClient;
  private final OkHttpClient apiClientWithoutAuth;
  private final OkHttpClient pushClient;
  private final OkHttpClient refreshClient;
  private final OkHttpClient mobileAuthClient;
  private final OkHttpClient userClient;

  @Inject
  public HttpClientProvider(
      final HttpInterceptors httpInterceptors,
      final CertificatePinningSslContext sslConfig,
      final CookieJarProvider cookieJarProvider,
      final SessionConfig timeoutConfig) {
    this.httpInterceptors = httpInterceptors;
    this.sslConfig = sslConfig;
    this.cookieJarProvider = cookieJarProvider;
    // These assignments must come before the build calls below, because every build method reads
    // these fields.
    this.timeoutConfig = timeoutConfig;

    this.apiClient = buildApiClient();
    this.tokenClient = buildTokenClient();
    this.apiClientWithoutAuth = buildApiClient();
    this.pushClient = buildPushClient();
    this.refreshClient = buildRefreshClient();
    this.mobileAuthClient = buildMobileAuthClient();
    this.userClient = buildUserClient();
  }

  public OkHttpClient getApiClient() {
    return apiClient;
  }

  public OkHttpClient getTokenClient() {
    return tokenClient;
  }

  public OkHttpClient getApiClientWithoutAuth() {
    return apiClientWithoutAuth;
  }

  public OkHttpClient getRefreshClient() {
    return refreshClient;
  }

  public OkHttpClient getMobileAuthClient() {
    return mobileAuthClient;
  }

  public OkHttpClient getPushClient() {
    return pushClient;
  }

  public OkHttpClient getUserClient() {
    return userClient;
  }

  private OkHttpClient buildApiClient() {
    final Builder builder = newClientBuilder();

    // Interceptors are added as application interceptors in list order. The first in the list sees
    // an outgoing request first and the response last.
    for (final Interceptor interceptor : httpInterceptors.getFullInterceptors()) {
      builder.addInterceptor(interceptor);
    }

    return applyTlsSettings(builder).build();
  }

  private OkHttpClient buildTokenClient() {
    final Builder builder = newClientBuilder();

    for (final Interceptor interceptor : httpInterceptors.getLightInterceptors()) {
      builder.addInterceptor(interceptor);
    }

    return applyTlsSettings(builder).build();
  }

  private OkHttpClient buildRefreshClient() {
    final Builder builder = newClientBuilder();

    for (final Interceptor interceptor : httpInterceptors.getFirstInterceptors()) {
      builder.addInterceptor(interceptor);
    }

    return applyTlsSettings(builder).build();
  }

  private OkHttpClient buildMobileAuthClient() {
    final Builder builder = newClientBuilder();

    for (final Interceptor interceptor : httpInterceptors.getSecondInterceptors()) {
      builder.addInterceptor(interceptor);
    }

    return applyTlsSettings(builder).build();
  }

  private OkHttpClient buildPushClient() {
    final Builder builder = newClientBuilder();

    for (final Interceptor interceptor : httpInterceptors.getThirdInterceptors()) {
      builder.addInterceptor(interceptor);
    }

    return applyTlsSettings(builder).build();
  }

  private OkHttpClient buildUserClient() {
    final Builder builder = newClientBuilder();

    for (final Interceptor interceptor : httpInterceptors.getSecureInterceptors()) {
      builder.addInterceptor(interceptor);
    }

    return applyTlsSettings(builder).build();
  }

  /**
   * Both timeouts are read in milliseconds: the inactivity timeout becomes the connect timeout and
   * the expiration timeout the read timeout. For example, values of 30000 and 60000 give 30 s and
   * 60 s. A new cookie jar is requested for every client, with the biometric flag passed in.
   */
  private Builder newClientBuilder() {
    return new Builder()
        .connectTimeout(timeoutConfig.getInactivityTimeout(), MILLISECONDS)
        .readTimeout(timeoutConfig.getExpirationTimeout(), MILLISECONDS)
        .cookieJar(cookieJarProvider.createCookieJar(timeoutConfig.isBiometricEnabled()));
  }

  /**
   * Host names go through the verifier from CertificatePinningSslContext, and plain sockets come
   * from TaggingSocketFactory wrapping the platform default. TLS uses sslConfig's socket factory
   * paired with its trust manager; OkHttp takes the two together.
   */
  private Builder applyTlsSettings(final Builder builder) {
    return builder.hostnameVerifier(CertificatePinningSslContext.createHostnameVerifier())
        .socketFactory(new TaggingSocketFactory(SocketFactory.getDefault()))
        .sslSocketFactory(sslConfig.getSocketFactory(), sslConfig.getTrustManager());
  }

}
