/*
 * Flat-map step that takes a list and an EcdsaKey from an upstream pair and starts the next
 * registration stage through AuthFlowInteractor.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import kotlin.Pair;

/**
 * Turns a pair of challenge responses and key into the registered client.
 */
final class PairSingleMapper implements Function<Pair<List, EcdsaKey>, SingleSource> {
  private final AuthFlowInteractor registrationHandler;

  private final OAuthClientCredentials clientCredentials;

  public PairSingleMapper(AuthFlowInteractor registrationHandler,
      OAuthClientCredentials clientCredentials) {
    this.registrationHandler = registrationHandler;
    this.clientCredentials = clientCredentials;
  }

  @Override
  public SingleSource apply(Pair<List, EcdsaKey> pair) {
    AuthFlowInteractor registrationHandler = this.registrationHandler;
    OAuthClientCredentials clientCredentials = this.clientCredentials;
    // Single.fromCallable defers the AccessorCallable work until subscription. Its result then
    // feeds SingleChainFunction together with the pair's list, the client credentials and the
    // pair's key. The returned Single fails if either stage fails.
    return (Single.fromCallable(new AccessorCallable(registrationHandler)).flatMap(new SingleChainFunction(
            registrationHandler,
            pair.getFirst(), clientCredentials,
            pair.getSecond()))
        );
  }
}
