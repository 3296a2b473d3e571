package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelFingerprintAuthenticationRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error path of the token request. Every Throwable goes to onTokenError together with the request
 * handler, mirroring FingerprintSuccessConsumer.
 */
final class TokenErrorConsumer implements Consumer<Throwable> {
  private final FingerprintAuthenticator presenter;
  private final MirovelFingerprintAuthenticationRequestHandler handler;

  public TokenErrorConsumer(FingerprintAuthenticator presenter,
      MirovelFingerprintAuthenticationRequestHandler handler) {
    this.presenter = presenter;
    this.handler = handler;
  }

  @Override
  public final void accept(Throwable throwable) {
    FingerprintAuthenticator.onTokenError(presenter, handler, throwable);
  }
}
