/*
 * The map step of ClientRegistrationService.fetchMigrationChallenge. The captured service is
 * passed to the static toRegistrationChallenge, because that method reads the service's Base64
 * codec. A value that is not a ClientRegistrationChallengeResponse throws ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a challenge response to a ClientRegistrationChallenge through
 * ClientRegistrationService.toRegistrationChallenge.
 */
final class ChallengeResponseMapper implements Function {
   private final ClientRegistrationService registrationService;

   public ChallengeResponseMapper(ClientRegistrationService registrationService) {
      this.registrationService = registrationService;
   }

   @Override
   public final Object apply(Object value) throws Throwable {
      return ClientRegistrationService.toRegistrationChallenge(this.registrationService, (ClientRegistrationChallengeResponse)value);
   }
}
