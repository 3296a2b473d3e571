/*
 * Dagger factory that creates a HandshakeErrorMapper per get call, resolving the OAuth error body
 * parser from the stored provider each time. create is the only way to obtain the factory.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandshakeErrorMapperFactory implements Factory<HandshakeErrorMapper> {

  private final Provider<ErrorBodyParser<OAuthErrorResponse>> errorBodyParserProvider;

  private HandshakeErrorMapperFactory(final Provider<ErrorBodyParser<OAuthErrorResponse>> bodyParserProvider) {
    errorBodyParserProvider = bodyParserProvider;
  }

  public static HandshakeErrorMapperFactory create(final Provider<ErrorBodyParser<OAuthErrorResponse>> errorBodyParserProvider) {
    return new HandshakeErrorMapperFactory(errorBodyParserProvider);
  }

  @Override
  public HandshakeErrorMapper get() {
    return new HandshakeErrorMapper(errorBodyParserProvider.get());
  }
}
