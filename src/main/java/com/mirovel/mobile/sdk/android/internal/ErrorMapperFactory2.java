/*
 * Dagger factory that builds a new ClientErrorMapper3 on every get call, pulling the OAuth error
 * body parser from its provider at that moment; the factory itself holds no mapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorMapperFactory2 implements Factory<ClientErrorMapper3> {
  private final Provider<ErrorBodyParser<OAuthErrorResponse>> errorParserProvider;

  private ErrorMapperFactory2(Provider<ErrorBodyParser<OAuthErrorResponse>> errorParserProvider) {
    this.errorParserProvider = errorParserProvider;
  }

  @Override
  public final ClientErrorMapper3 get() {
    return new ClientErrorMapper3(errorParserProvider.get());
  }

  public static ErrorMapperFactory2 create(
      Provider<ErrorBodyParser<OAuthErrorResponse>> errorParserProvider) {
    return new ErrorMapperFactory2(errorParserProvider);
  }
}
