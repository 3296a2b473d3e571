/*
 * Adds an authorization header to each outgoing OkHttp request. On every intercept call it reads
 * credentials from the session store, rebuilds the request through AuthHeaders and passes the
 * result down the chain.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public final class AccessTokenInterceptor implements Interceptor {

  private final UserSessionStore tokenProvider;

  @Inject
  public AccessTokenInterceptor(final UserSessionStore tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  @Override
  public Response intercept(final Chain chain) throws IOException {
    Request request = chain.request();
    // Credentials are read again for each request, so a change in the store applies from the next
    // request onward.
    final EncodedText credentials = tokenProvider.getCredentials();
    request = AuthHeaders.withAuthHeader(request, credentials);
    return chain.proceed(request);
  }
}
