/*
 * Adds an authentication header to every outgoing OkHttp request, built from whatever auth state
 * UserProfileHolder holds when that request passes through.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public final class AuthStateHeaderInterceptor implements Interceptor {

  private final UserProfileHolder userProfileHolder;

  @Inject
  public AuthStateHeaderInterceptor(final UserProfileHolder userProfileHolder) {
    this.userProfileHolder = userProfileHolder;
  }

  @Override
  public final Response intercept(final Chain chain) throws IOException {
    // The state is read on each call, so a change in the holder affects the next request sent.
    final Request singedRequest = StringUtils.addAuthHeader(chain.request(), userProfileHolder.getAuthState());
    return chain.proceed(singedRequest);
  }
}
