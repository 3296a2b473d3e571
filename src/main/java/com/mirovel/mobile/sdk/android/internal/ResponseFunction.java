/*
 * RxJava function that saves each incoming AuthToken through ClientRepository.saveClient and
 * passes on whatever that call returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ResponseFunction implements Function
{

  private final ClientRepository mapper;

  public ResponseFunction(final ClientRepository mapper)
  {
    this.mapper = mapper;
  }

  @Override
  public final Object apply(final Object authToken)
  {
    final ClientRepository clientRepository = mapper;
    return clientRepository.saveClient((AuthToken) authToken);
  }
}
