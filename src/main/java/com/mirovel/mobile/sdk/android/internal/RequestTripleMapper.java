/*
 * RxJava function that unpacks a Triple of a String, a List and an EcdsaKey. It returns a Single
 * that first runs ClientRepositoryLoader and then flat-maps into AuthFlowFunction with those three
 * values, using the same ClientSetupManager for both steps.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import kotlin.Triple;

final class RequestTripleMapper implements Function
{

  private final ClientSetupManager tokenRepository;

  public RequestTripleMapper(final ClientSetupManager tokenRepository)
  {
    this.tokenRepository = tokenRepository;
  }

  @Override
  public final Object apply(final Object tripleObject)
  {
    final ClientSetupManager setupManager = tokenRepository;
    final Triple triple = (Triple) tripleObject;
    final String first = (String) triple.getFirst();
    final List second = (List) triple.getSecond();
    final EcdsaKey key = (EcdsaKey) triple.getThird();
    // fromCallable defers the load until the returned Single is subscribed.
    return Single.fromCallable(new ClientRepositoryLoader(setupManager)).flatMap(new AuthFlowFunction(setupManager, first, second, key));
  }
}
