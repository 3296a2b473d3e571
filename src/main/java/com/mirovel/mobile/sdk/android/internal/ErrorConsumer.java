/*
 * Rx error callback that casts each received value to Throwable and passes it, with the captured
 * helper, to AuthenticatorHelper.handleError.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorConsumer implements Consumer {

  private final AuthenticatorHelper helper;

  public ErrorConsumer(final AuthenticatorHelper helper) {
    this.helper = helper;
  }

  @Override
  public final void accept(final Object o) {
    AuthenticatorHelper.handleError(this.helper, (Throwable)o);
  }
}
