/*
 * Dagger factory that builds a new ExceptionErrorMapper from the OAuth error body parser each time
 * get() is called; no caching happens in this class even though ExceptionErrorMapper is marked
 * @Singleton.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExceptionMapperFactory implements Factory {

  private final Provider<ErrorBodyParser<OAuthErrorResponse>> errorBodyParserProvider;

  private ExceptionMapperFactory(final Provider<ErrorBodyParser<OAuthErrorResponse>> errorBodyParserProvider) {
    this.errorBodyParserProvider = errorBodyParserProvider;
  }

  public static ExceptionMapperFactory create(final Provider<ErrorBodyParser<OAuthErrorResponse>> errorBodyParserProvider) {
    return new ExceptionMapperFactory(errorBodyParserProvider);
  }

  @Override
  public final Object get() {
    return new ExceptionErrorMapper(this.errorBodyParserProvider.get());
  }
}
