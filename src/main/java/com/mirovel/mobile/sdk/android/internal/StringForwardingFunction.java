/*
 * Mapping function that casts each item to String and passes it, with the stored interactor, to
 * AuthFlowInteractor.buildJwt, returning that result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class StringForwardingFunction implements Function {

  private final AuthFlowInteractor owner;

  public StringForwardingFunction(AuthFlowInteractor owner) {
    this.owner = owner;
  }

  @Override
  public final Object apply(Object value) {
    return AuthFlowInteractor.buildJwt(this.owner, (String)value);
  }
}
