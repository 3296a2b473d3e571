/*
 * OkHttp interceptor that copies each outgoing request, stamps it with the provider's User-Agent
 * value and passes the copy on to the rest of the chain.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sets the SDK's User-Agent header, built once by UserAgentProvider, on every request.
 */
public final class HeaderInterceptor implements Interceptor {

  private final UserAgentProvider userAgentProvider;

  public HeaderInterceptor(final UserAgentProvider userAgentProvider) {
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public Response intercept(final Chain chain) throws IOException {
    // header() replaces any existing User-Agent value instead of adding a second one.
    return chain.proceed(chain.request().newBuilder()
        .header("User-Agent", userAgentProvider.getUserAgent())
        .build());
  }
}
