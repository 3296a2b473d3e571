package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Rx success callback. Each emitted value is cast to CustomAuthenticatorResponse and handed to the helper;
 * any other type throws ClassCastException.
 */
final class ResultConsumer2 implements Consumer {

  private final AuthenticatorHelper helper;

  public ResultConsumer2(final AuthenticatorHelper helper) {
    this.helper = helper;
  }

  @Override
  public final void accept(final Object o) {
    AuthenticatorHelper.handleResult(this.helper, (CustomAuthenticatorResponse) o);
  }
}
