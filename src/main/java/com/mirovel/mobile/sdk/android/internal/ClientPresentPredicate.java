/*
 * Filter predicate that lets a Boolean through only when PushEnrollmentAuthenticator.isTrue
 * accepts it.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stateless filter shared through INSTANCE.
 */
final class ClientPresentPredicate implements Predicate<Boolean> {
  public static final ClientPresentPredicate INSTANCE = new ClientPresentPredicate();

  @Override
  public boolean test(final Boolean value) {
    return PushEnrollmentAuthenticator.isTrue(value);
  }
}
