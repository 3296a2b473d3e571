/*
 * Adapts a call on AuthenticatorOperations into an RxJava map step: the constructor captures the
 * owner, authenticator, request and key, and apply passes them together with the emitted Version
 * to the owner's static helper, returning its MobileAuthRequest.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class AuthResultFunction implements Function<Version, MobileAuthRequest> {
  private final AuthenticatorOperations owner;
  private final Authenticator request;
  private final MobileAuthRequest callback;
  private final String key;

  public AuthResultFunction(final AuthenticatorOperations owner, final Authenticator request, final MobileAuthRequest callback, final String key) {
    this.owner = owner;
    this.request = request;
    this.callback = callback;
    this.key = key;
  }

  @Override
  public MobileAuthRequest apply(final Version version) {
    return AuthenticatorOperations.access$3900(owner, request, callback, key, version);
  }
}
