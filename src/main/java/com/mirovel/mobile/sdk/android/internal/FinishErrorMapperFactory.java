/*
 * Dagger factory that builds a new RegistrationRequestErrorMapper on every get, taking the OAuth
 * error body parser from its provider at that moment. The constructor is private, so factories
 * come only from create.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishErrorMapperFactory implements Factory<RegistrationRequestErrorMapper> {

  private final Provider<ErrorBodyParser<OAuthErrorResponse>> errorBodyParserProvider;

  private FinishErrorMapperFactory(final Provider<ErrorBodyParser<OAuthErrorResponse>> bodyParserProvider) {
    errorBodyParserProvider = bodyParserProvider;
  }

  public static FinishErrorMapperFactory create(final Provider<ErrorBodyParser<OAuthErrorResponse>> errorBodyParserProvider) {
    return new FinishErrorMapperFactory(errorBodyParserProvider);
  }

  @Override
  public RegistrationRequestErrorMapper get() {
    return new RegistrationRequestErrorMapper(errorBodyParserProvider.get());
  }
}
