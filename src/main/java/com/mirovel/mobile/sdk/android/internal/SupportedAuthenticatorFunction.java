/*
 * Maps each upstream item, cast to Authenticator, to an Observable. A Single of the
 * authenticator's type goes through IntegerForwardingFunction with the store and authenticator,
 * then ConditionalJustFunction with the authenticator.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

/**
 * Turns each emitted Authenticator into an Observable chain that starts from its type.
 */
final class SupportedAuthenticatorFunction implements Function {

  private final CustomAuthenticatorManager authenticatorStore;

  public SupportedAuthenticatorFunction(CustomAuthenticatorManager authenticatorStore) {
    this.authenticatorStore = authenticatorStore;
  }

  @Override
  public final Object apply(Object obj) {
    CustomAuthenticatorManager authenticatorStore = this.authenticatorStore;
    // Input that is not an Authenticator throws ClassCastException here.
    Authenticator authenticator = (Authenticator) obj;
    // getType runs now, but the two functions run only when the returned Observable is subscribed.
    return Single.just(authenticator.getType()).flatMap(new IntegerForwardingFunction(authenticatorStore, authenticator)).flatMapObservable(new ConditionalJustFunction(authenticator));
  }
}
