/*
 * Stateless Rx mapper that negates a Boolean and is shared through INSTANCE. A null input fails on
 * unboxing with a NullPointerException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class BooleanNotFunction implements Function<Boolean, Boolean> {

  public static final BooleanNotFunction INSTANCE = new BooleanNotFunction();

  public BooleanNotFunction() {
  }

  @Override
  public Boolean apply(Boolean raw) {
    return !raw;
  }
}
