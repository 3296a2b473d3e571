/*
 * Mapping function that casts each item to Integer and passes it, with the manager and
 * Authenticator captured at construction, to CustomAuthenticatorManager.checkAvailability,
 * returning that result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class IntegerForwardingFunction implements Function {

  private final CustomAuthenticatorManager owner;
  private final Authenticator handler;

  public IntegerForwardingFunction(CustomAuthenticatorManager owner, Authenticator handler) {
    this.owner = owner;
    this.handler = handler;
  }

  @Override
  public final Object apply(Object value) {
    return CustomAuthenticatorManager.checkAvailability(this.owner, this.handler, (Integer)value);
  }
}
