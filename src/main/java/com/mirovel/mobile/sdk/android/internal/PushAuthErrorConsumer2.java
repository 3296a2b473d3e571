/*
 * RxJava error consumer for a custom push authentication request: it finishes the handler, then
 * reports the Throwable, converted by MobileAuthenticationErrorMapper, to the flow listener's
 * onFailure.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushCustomRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class PushAuthErrorConsumer2 implements Consumer<Throwable> {
  private final AuthenticatorOperations owner;
  private final MirovelMobileAuthWithPushCustomRequestHandler handler;
  private final CustomAuthenticationFlow.Listener callback;

  public PushAuthErrorConsumer2(
      final AuthenticatorOperations owner,
      final MirovelMobileAuthWithPushCustomRequestHandler handler,
      final CustomAuthenticationFlow.Listener callback
  ) {
    this.owner = owner;
    this.handler = handler;
    this.callback = callback;
  }

  @Override
  public void accept(final Throwable throwable) {
    // The handler is finished first, so the custom request is already closed by the time the
    // listener runs.
    handler.finishAuthentication();
    callback.onFailure(MobileAuthenticationErrorMapper.toMobileAuthenticationError(throwable));
  }
}
