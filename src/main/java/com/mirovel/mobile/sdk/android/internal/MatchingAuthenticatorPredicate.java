/*
 * RxJava filter that keeps a custom authenticator only when the registrator reports that it
 * matches a registered authenticator.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Declared on the raw Predicate type, so test() takes Object and has to cast.
 */
final class MatchingAuthenticatorPredicate implements Predicate {

  private final CustomAuthenticatorRegistrator registrator;

  public MatchingAuthenticatorPredicate(CustomAuthenticatorRegistrator registrator) {
    this.registrator = registrator;
  }

  /**
   * Items must be MirovelCustomAuthenticator; anything else fails the cast with
   * ClassCastException.
   */
  @Override
  public final boolean test(Object o) throws Throwable {
    return registrator.matchesRegisteredAuthenticator((MirovelCustomAuthenticator) o);
  }
}
