package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelFingerprintAuthenticationRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Success path of the token request. It forwards the response and the request handler to
 * onTokenReceived, paired with TokenErrorConsumer.
 */
final class FingerprintSuccessConsumer implements Consumer<TokenResponse> {
  private final FingerprintAuthenticator presenter;
  private final MirovelFingerprintAuthenticationRequestHandler handler;

  public FingerprintSuccessConsumer(FingerprintAuthenticator presenter,
      MirovelFingerprintAuthenticationRequestHandler handler) {
    this.presenter = presenter;
    this.handler = handler;
  }

  @Override
  public final void accept(TokenResponse tokenResponse) {
    FingerprintAuthenticator.onTokenReceived(presenter, handler, tokenResponse);
  }
}
