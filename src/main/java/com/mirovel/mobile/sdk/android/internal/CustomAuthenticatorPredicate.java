/*
 * Rx filter that keeps a MirovelCustomAuthenticator only when
 * AuthenticatorDeregistration.matchesId returns true for it and the Authenticator captured at
 * construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator;

import io.reactivex.rxjava3.functions.Predicate;

final class CustomAuthenticatorPredicate implements Predicate<MirovelCustomAuthenticator> {

  private final Authenticator checker;

  public CustomAuthenticatorPredicate(final Authenticator checker) {
    this.checker = checker;
  }

  @Override
  public boolean test(final MirovelCustomAuthenticator authenticator) throws Throwable {
    return AuthenticatorDeregistration.matchesId( checker, authenticator);
  }
}
