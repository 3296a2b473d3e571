/*
 * Stateless filter predicate that keeps a UserRegistrationData item only when
 * ActiveSessionChecker.hasContent returns true for it.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class ResultPredicate2 implements Predicate {

  public static final ResultPredicate2 INSTANCE = new ResultPredicate2();

  public final boolean test(Object obj) throws Throwable {
    return ActiveSessionChecker.hasContent((UserRegistrationData) obj);
  }
}
