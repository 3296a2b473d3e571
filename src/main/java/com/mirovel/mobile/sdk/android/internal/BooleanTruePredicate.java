/*
 * Stateless RxJava predicate, shared through INSTANCE, that passes a Boolean through
 * AuthenticatorRegistrationFlow.isTrue.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class BooleanTruePredicate implements Predicate<Boolean> {

  public static final BooleanTruePredicate INSTANCE = new BooleanTruePredicate();

  public BooleanTruePredicate()
  { }

  @Override
  public boolean test(final Boolean e) {
    return AuthenticatorRegistrationFlow.isTrue(e);
  }
}
