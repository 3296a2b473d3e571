/*
 * Dagger factory creating an HttpErrorMapper from the OAuth error body parser. It takes the same
 * provider type as ExceptionMapperFactory but builds a different mapper, and makes a new one on
 * each get().
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerFactory implements Factory {

  private final Provider<ErrorBodyParser<OAuthErrorResponse>> errorBodyParserProvider;

  private ManagerFactory(final Provider<ErrorBodyParser<OAuthErrorResponse>> errorBodyParserProvider) {
    this.errorBodyParserProvider = errorBodyParserProvider;
  }

  public static ManagerFactory create(final Provider<ErrorBodyParser<OAuthErrorResponse>> errorBodyParserProvider) {
    return new ManagerFactory(errorBodyParserProvider);
  }

  @Override
  public final Object get() {
    return new HttpErrorMapper(this.errorBodyParserProvider.get());
  }
}
