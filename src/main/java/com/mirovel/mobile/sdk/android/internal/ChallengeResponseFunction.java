/*
 * Turns a server challenge response into a ClientRegistrationChallenge: the integrity level is
 * parsed as an enum constant, and the challenge is URL-safe Base64-decoded with the registrar's
 * codec.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ChallengeResponseFunction implements Function<ClientRegistrationChallengeResponse, ClientRegistrationChallenge> {

  private final ClientRegistrar registrar;

  public ChallengeResponseFunction(ClientRegistrar registrar) {
    this.registrar = registrar;
  }

  @Override
  public ClientRegistrationChallenge apply(ClientRegistrationChallengeResponse ob) {
    String integrityLevel = ob.getIntegrityLevel();
    // A null level becomes the empty string. Enum.valueOf throws IllegalArgumentException for that
    // value or any unknown name, which fails the mapped Single.
    ClientRegistrationChallenge.AppIntegrityLevel valueOf = ClientRegistrationChallenge.AppIntegrityLevel.valueOf(integrityLevel == null ? "" : integrityLevel);
    byte[] encodeUrlSafeNoPadding = registrar.base64Codec.decodeUrlSafe(ob.getChallenge());
    return new ClientRegistrationChallenge(valueOf, encodeUrlSafeNoPadding);
  }
}
