/*
 * Error callback for the deregistration chain in AuthenticatorDeregistrator. It converts the
 * received throwable with AuthenticatorDeregistrationErrorMapper and hands the result to the
 * caller's handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorDeregistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorDeregistrationError;

import io.reactivex.rxjava3.functions.Consumer;

final class DeregistrationErrorConsumer implements Consumer {
  private final AuthenticatorDeregistrator deregistrator;
  private final MirovelAuthenticatorDeregistrationHandler handler;

  @Override
  public final void accept(Object value) {
    // The cast relies on this consumer being used as an onError callback, where Rx only ever
    // delivers Throwables.
    Throwable throwable = (Throwable) value;
    MirovelAuthenticatorDeregistrationError error = AuthenticatorDeregistrationErrorMapper.mapToDeregistrationError(throwable);
    this.handler.onError(error);
  }

  public DeregistrationErrorConsumer(AuthenticatorDeregistrator deregistrator,
      MirovelAuthenticatorDeregistrationHandler handler) {
    this.deregistrator = deregistrator;
    this.handler = handler;
  }
}
