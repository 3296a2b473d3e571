package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps every SDK request out of HTTP caches: requests carry tokens and one-time challenges, so
 * each one is sent with no-cache and no-store.
 */
public final class ConfigClient implements Interceptor {

  private static final CacheControl NO_CACHE = new CacheControl.Builder().noCache().noStore().build();

  public ConfigClient() {
  }

  @Override
  public Response intercept(final Chain chain) throws IOException {
    return chain.proceed(chain.request().newBuilder().cacheControl(NO_CACHE).build());
  }
}
