package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelFingerprintAuthenticationRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error path of the token request: the failure goes to FingerprintAuthenticator.onTokenError with
 * the request handler.
 */
final class TokenErrorConsumer implements Consumer<Throwable> {

  private final FingerprintAuthenticator authenticator;
  private final MirovelFingerprintAuthenticationRequestHandler handler;

  public TokenErrorConsumer(final FingerprintAuthenticator authenticator,
      final MirovelFingerprintAuthenticationRequestHandler handler) {
    this.authenticator = authenticator;
    this.handler = handler;
  }

  @Override
  public final void accept(final Throwable throwable) {
    FingerprintAuthenticator.onTokenError(authenticator, handler, throwable);
  }
}
