/*
 * RxJava predicate whose answer ignores the tested item. It depends only on the string captured at
 * construction, checked with PushEnrollmentAuthenticator.isNotEmpty.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class RefreshTokenPresentPredicate implements Predicate {

  private final String value;

  public RefreshTokenPresentPredicate(final String value) {
    this.value = value;
  }

  @Override
  public final boolean test(final Object o) {
    return PushEnrollmentAuthenticator.isNotEmpty(value);
  }
}
