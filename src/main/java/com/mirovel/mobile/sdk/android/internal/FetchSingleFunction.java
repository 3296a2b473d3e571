/*
 * flatMap step that turns emitted UserRegistrationData into a source of PrivateKey.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.security.PrivateKey;

final class FetchSingleFunction implements Function<UserRegistrationData, SingleSource<PrivateKey>> {
  private final PgpSigner owner;

  public FetchSingleFunction(final PgpSigner owner) {
    this.owner = owner;
  }

  @Override
  public SingleSource<PrivateKey> apply(final UserRegistrationData registrationData) {
    // fromCallable defers the UserRegistrationCallable until subscription and reports anything it
    // throws as the Single's error.
    return Single.fromCallable(new UserRegistrationCallable(owner, registrationData));
  }
}
