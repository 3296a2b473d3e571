/*
 * Stateless map step that inverts a Boolean; a null input fails on unboxing with
 * NullPointerException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class NegateBooleanFunction implements Function<Boolean, Boolean> {
  public static final NegateBooleanFunction INSTANCE = new NegateBooleanFunction();

  public NegateBooleanFunction() {
  }

  @Override
  public Boolean apply(final Boolean isRegistered) {
    return !isRegistered;
  }
}
