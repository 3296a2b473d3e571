/*
 * Turns a ValuePair of payload bytes and UserRegistrationData into a Single whose
 * EnrollOnSubscribe does its work only when subscribed. A pair holding other types fails the
 * stream with ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class CryptoResultMapper implements Function {

  private final MobileAuthCrypto repository;

  public CryptoResultMapper(final MobileAuthCrypto repository) {
    this.repository = repository;
  }

  @Override
  public Object apply(final Object result) {
    final ValuePair pair = (ValuePair) result;
    final byte[] payload = (byte[]) pair.getFirst();
    final UserRegistrationData registrationData = (UserRegistrationData) pair.getSecond();

    return Single.create(new EnrollOnSubscribe(repository, registrationData, payload));
  }
}
