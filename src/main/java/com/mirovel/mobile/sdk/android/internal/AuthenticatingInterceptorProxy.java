/*
 * Forwards each OkHttp interception to an injected AuthenticatingInterceptor and returns its
 * response unchanged; the proxy adds no behaviour of its own.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class AuthenticatingInterceptorProxy implements Interceptor {

  private final AuthenticatingInterceptor authenticatingInterceptor;

  @Inject
  public AuthenticatingInterceptorProxy(final AuthenticatingInterceptor authenticatingInterceptor) {
    this.authenticatingInterceptor = authenticatingInterceptor;
  }

  @Override
  public final Response intercept(Chain chain) throws IOException {
    // Any IOException raised by the delegate propagates to the caller unchanged.
    return authenticatingInterceptor.intercept(chain);
  }
}
