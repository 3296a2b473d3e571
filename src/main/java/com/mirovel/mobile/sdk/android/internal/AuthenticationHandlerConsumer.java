/*
 * Error callback that converts a failure with AuthenticationErrorMapper.toAuthenticationError and
 * delivers the result to the authentication handler supplied at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticationHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class AuthenticationHandlerConsumer implements Consumer<Throwable> {
  private final MirovelAuthenticationHandler handler;

  private final AuthenticatorDeregistrar authenticatorDeregistrar;

  public AuthenticationHandlerConsumer(
      MirovelAuthenticationHandler handler,
      AuthenticatorDeregistrar authenticatorDeregistrar) {
    this.handler = handler;
    this.authenticatorDeregistrar = authenticatorDeregistrar;
  }

  @Override
  public void accept(Throwable throwable) {
    // The handler receives the mapped error instead of the raw Throwable, and nothing is rethrown.
    handler.onError(AuthenticationErrorMapper.toAuthenticationError(throwable));
  }
}
