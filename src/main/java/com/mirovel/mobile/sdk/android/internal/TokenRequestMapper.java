/*
 * Turns each emitted Version into a token request on the authenticator's AuthenticatorRegistry.
 * The request combines the Version with the AuthToken, grant type, optional String token and
 * profile captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

final class TokenRequestMapper implements Function<Version, SingleSource<TokenResponse>> {
   private final PinAuthenticator authenticator;
   private final AuthToken challenge;
   private final GrantType grantType;
   /**
    * May be null. PinAuthenticator.requestTokens passes null here, because its refresh token
    * travels in the AuthToken field instead.
    */
   private final String token;
   private final UserProfile profile;

   public TokenRequestMapper(PinAuthenticator pinAuthenticator, AuthToken deviceAuthenticationResponseToken, GrantType type, String rfr, UserProfile userProfile) {
      this.authenticator = pinAuthenticator;
      this.challenge = deviceAuthenticationResponseToken;
      this.grantType = type;
      this.token = rfr;
      this.profile = userProfile;
   }

   @Override
   public final SingleSource<TokenResponse> apply(Version version) {
      AuthenticatorRegistry authenticatorRegistry = authenticator.tokenHandler;
      AuthToken deviceAuthenticationResponseToken = this.challenge;
      GrantType grantType = this.grantType;
      String refreshToken = this.token;
      // The profile id is read on each apply, not at construction.
      String profileId = profile.getProfileId();
      return authenticatorRegistry.requestToken(version, deviceAuthenticationResponseToken, grantType, refreshToken, profileId);
   }

}
