/*
 * Success consumer that passes each pair of token grant and user profile to the static
 * AuthenticatorOperations.handleTokens, together with the owner, the originating MobileAuthRequest
 * and the flow listener captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class TokenResponseConsumer implements Consumer<ValuePair<TokenExchangeRepository.TokenGrant, UserProfile>> {
  private final AuthenticatorOperations owner;
  private final MobileAuthRequest request;
  private final CustomAuthenticationFlow.Listener callback;

  public TokenResponseConsumer(final AuthenticatorOperations owner,
      final MobileAuthRequest request,
      final CustomAuthenticationFlow.Listener callback) {
    this.owner = owner;
    this.request = request;
    this.callback = callback;
  }

  @Override
  public void accept(final ValuePair<TokenExchangeRepository.TokenGrant, UserProfile> tokenGrantUserProfileValuePair) {
    AuthenticatorOperations.handleTokens(owner, request, callback, tokenGrantUserProfileValuePair);
  }
}
