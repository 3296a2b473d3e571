/*
 * RxJava function that ignores its input and returns whatever PinValidator.onPinError produces for
 * the held validator.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class PinErrorFunction implements Function {

  private final PinValidator pinValidator;

  public PinErrorFunction(PinValidator pinValidator) {
    this.pinValidator = pinValidator;
  }

  @Override
  public final Object apply(Object o) {
    return PinValidator.onPinError(pinValidator);
  }
}
