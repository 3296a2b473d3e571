/*
 * Mapping step that passes each Authenticator, with the captured owner and MobileAuthRequest, to
 * the static AuthenticatorOperations.checkAuthenticator and emits the Pair of authenticator and
 * AuthorizationTokens it returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

final class ValidateAuthenticatorFunction implements Function<Authenticator, Pair<Authenticator, AuthorizationTokens>> {
  private final AuthenticatorOperations owner;
  private final MobileAuthRequest request;

  public ValidateAuthenticatorFunction(final AuthenticatorOperations owner, final MobileAuthRequest request) {
    this.owner = owner;
    this.request = request;
  }

  @Override
  public Pair<Authenticator, AuthorizationTokens> apply(final Authenticator authenticator) {
    return AuthenticatorOperations.checkAuthenticator(owner, request, authenticator);
  }
}
