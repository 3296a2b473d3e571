/*
 * An Rx predicate that tests each emitted Boolean by passing it to PinChanger.identity and using
 * the boolean that call returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class IsTruePredicate implements Predicate {
  public static final IsTruePredicate INSTANCE = new IsTruePredicate();

  public IsTruePredicate() {
  }

  @Override
  public final boolean test(Object value) {
    return PinChanger.identity((Boolean) value);
  }
}
