package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Ignores its upstream value and starts the pin change on the owner.
 */
final class PinChangeFunction implements Function {

  private final PinChanger owner;

  public PinChangeFunction(final PinChanger owner) {
    this.owner = owner;
  }

  /**
   * The return value is whatever fetchProfilesCompletable returns, emitted downstream as is.
   */
  @Override
  public Object apply(final Object ignored) {
    return PinChanger.fetchProfilesCompletable(owner);
  }

}
