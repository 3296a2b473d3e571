/*
 * Turns the Boolean from a support check into a Maybe: true emits the authenticator given at
 * construction, false completes empty, so unsupported authenticators drop out of the stream.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

final class BooleanToMaybeFunction implements Function<Boolean, Maybe<Authenticator>> {
  private final Authenticator result;

  public BooleanToMaybeFunction(Authenticator result) {
    this.result = result;
  }

  @Override
  public final Maybe<Authenticator> apply(Boolean supported) {
    return supported ? Maybe.just(result) : Maybe.empty();
  }
}
