/*
 * An OkHttp interceptor that rewrites every outgoing request through AuthHeaders.withAuthHeader
 * and then sends it on down the chain.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {

  private final ProfileHolder provider;

  @Inject
  public AuthHeaderInterceptor(final ProfileHolder provider) { this.provider = provider; }

  @Override
  public Response intercept(final Chain chain) throws IOException {
    // The profile is read from the holder on every request, so a profile change applies from the
    // next request onward.
    return chain.proceed(AuthHeaders.withAuthHeader(chain.request(), provider.getProfile()));
  }
}
