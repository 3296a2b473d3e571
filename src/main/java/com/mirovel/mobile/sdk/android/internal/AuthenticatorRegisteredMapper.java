/*
 * Turns a registration check's Boolean into either the captured authenticator or a failed Single.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.NoSuchElementException;

final class AuthenticatorRegisteredMapper implements Function<Boolean, SingleSource<? extends Authenticator>> {

  private final Authenticator authenticator;

  public AuthenticatorRegisteredMapper(final Authenticator authenticator) { this.authenticator = authenticator; }

  @Override
  public SingleSource<? extends Authenticator> apply(final Boolean isRegistered) {
    // True emits the authenticator. False fails with a NoSuchElementException, so downstream steps
    // see the missing registration as an error.
    return isRegistered ? Single.just(authenticator) : Single.error(new NoSuchElementException("The authenticator is not registered"));
  }
}
