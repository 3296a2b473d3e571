package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Answers the registration challenge with one authenticator's bytes: an HMAC-SHA256 over the
 * challenge, keyed by those bytes. An empty answer is dropped.
 */
final class AuthenticatorMapFunction implements Function<byte[], ObservableSource<byte[]>> {
  private final AuthFlowInteractor interactor;
  private final ClientRegistrationChallenge challenge;

  public AuthenticatorMapFunction(final AuthFlowInteractor interactor, final ClientRegistrationChallenge challenge) {
    this.interactor = interactor;
    this.challenge = challenge;
  }

  @Override
  public ObservableSource<byte[]> apply(final byte[] authenticatorBytes) {
    return Observable.just(AuthFlowInteractor.processBytes(interactor, challenge.getChallenge(), authenticatorBytes))
        .filter(ByteArrayPredicate2.INSTANCE);
  }
}
