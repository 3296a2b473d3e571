/*
 * Stateless Rx Predicate, shared through INSTANCE, that passes a UserRegistrationData when
 * ActiveSessionChecker.hasValue accepts it. Input of any other type throws ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class ValidityPredicate implements Predicate {
  public static final ValidityPredicate INSTANCE = new ValidityPredicate();

  public ValidityPredicate() {}

  @Override
  public final boolean test(Object o) throws Throwable {
	return ActiveSessionChecker.hasValue((UserRegistrationData) o);
  }
}
