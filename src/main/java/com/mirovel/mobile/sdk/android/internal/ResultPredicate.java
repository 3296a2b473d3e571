/*
 * Shared stateless filter that passes a Boolean only when AuthenticatorDeregistrar.isTrue returns
 * true for it.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class ResultPredicate implements Predicate<Boolean> {
  public static final ResultPredicate INSTANCE = new ResultPredicate();

  @Override
  public boolean test(Boolean isCanceled) {
    return AuthenticatorDeregistrar.isTrue(isCanceled);
  }

  public ResultPredicate() {}
}
