package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import kotlin.Pair;

/**
 * Turns a pair of client list and key into a single Client.
 */
final class PairSingleMapper implements Function<Pair<List<Client>, EcdsaKey>, SingleSource<Client>> {
  private final RegistrationHandler registrationHandler;

  private final OAuthClientCredentials clientCredentials;

  public PairSingleMapper(RegistrationHandler registrationHandler,
      OAuthClientCredentials clientCredentials) {
    this.registrationHandler = registrationHandler;
    this.clientCredentials = clientCredentials;
  }

  @Override
  public SingleSource<Client> apply(Pair<List<Client>, EcdsaKey> pair) {
    RegistrationHandler registrationHandler = this.registrationHandler;
    OAuthClientCredentials clientCredentials = this.clientCredentials;
    // fromCallable defers AccessorCallable until subscription, so every subscriber runs it again.
    // Its result goes to SingleChainFunction together with the pair's list and key.
    return (Single.fromCallable(new AccessorCallable(registrationHandler)).flatMap(new SingleChainFunction(
            registrationHandler,
            pair.getFirst(), clientCredentials,
            pair.getSecond()))
        );
  }
}
