/*
 * Error callback for authentication: each throwable is converted by
 * AuthenticationErrorMapper.toAuthenticationError and delivered to the handler's onError, so the
 * handler receives the mapped error rather than the throwable itself.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticationHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class AuthenticationErrorConsumer implements Consumer<Throwable> {

  private final MirovelAuthenticationHandler handler;
  private final AuthenticatorDeregistrar listener;


  public AuthenticationErrorConsumer(final MirovelAuthenticationHandler handler, final AuthenticatorDeregistrar listener) {
    this.handler = handler;
    this.listener = listener;
  }

  @Override
  public final void accept(final Throwable throwable) {
    handler.onError(AuthenticationErrorMapper.toAuthenticationError(throwable));
  }
}
