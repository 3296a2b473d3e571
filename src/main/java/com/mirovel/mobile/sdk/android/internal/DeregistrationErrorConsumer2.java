/*
 * RxJava error consumer that turns an authenticator-deregistration failure into a call to the
 * handler's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorDeregistrationHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class DeregistrationErrorConsumer2 implements Consumer {

  private final MirovelAuthenticatorDeregistrationHandler handler;
  private final AuthenticatorDeregistrator2 deregistrator;

  @Override
  public final void accept(final Object o) {
    // The cast assumes only Throwables arrive, as on an error path.
    // AuthenticatorDeregistrationErrorMapper chooses the SDK error that handler.onError receives.
    final Throwable throwable = (Throwable) o;
    handler.onError(AuthenticatorDeregistrationErrorMapper.mapToDeregistrationError(throwable));
  }

  public DeregistrationErrorConsumer2(final MirovelAuthenticatorDeregistrationHandler handler, final AuthenticatorDeregistrator2 deregistrator) {
    this.handler = handler;
    this.deregistrator = deregistrator;
  }

}
