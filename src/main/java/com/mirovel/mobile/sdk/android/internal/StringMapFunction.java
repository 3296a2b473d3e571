/*
 * Maps an id string to the Maybe returned by AuthenticatorRepository.findById, so a stream of ids
 * can become authenticator lookups.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

final class StringMapFunction implements Function<String, Maybe<Authenticator>> {
  private final AuthenticatorRepository resolver;

  public StringMapFunction(AuthenticatorRepository resolver) {
    this.resolver = resolver;
  }

  @Override
  public final Maybe<Authenticator> apply(String id) {
    return resolver.findById(id);
  }
}
