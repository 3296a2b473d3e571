/*
 * Error callback that converts any Throwable from an RxJava stream through
 * MobileAuthenticationErrorMapper and passes the result to the flow listener's onFailure.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorConsumer3 implements Consumer {

  private final AuthenticatorOperations authenticator;
  private final CustomAuthenticationFlow.Listener handler;

  @Override
  public final void accept(final Object o) {
    // RxJava's error channel carries only Throwables, so this cast holds for any error it
    // delivers.
    final Throwable cause = (Throwable) o;
    final MirovelMobileAuthenticationError e = MobileAuthenticationErrorMapper.toMobileAuthenticationError(cause);
    handler.onFailure(e);
  }

  public ErrorConsumer3(final AuthenticatorOperations authenticator, final CustomAuthenticationFlow.Listener handler) {
    this.authenticator = authenticator;
    this.handler = handler;
  }
}
