/*
 * Stateless filter, shared through INSTANCE, that lets a Boolean through only when
 * ImplicitAuthenticator.isTrue accepts it.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class ConfirmationPredicate implements Predicate<Boolean> {
  public static final ConfirmationPredicate INSTANCE = new ConfirmationPredicate();

  @Override
  public boolean test(Boolean isAuthenticated) {
    return ImplicitAuthenticator.isTrue(isAuthenticated);
  }

  public ConfirmationPredicate() {}
}
