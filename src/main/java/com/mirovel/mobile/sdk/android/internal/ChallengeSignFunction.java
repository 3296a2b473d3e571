/*
 * Maps each incoming byte array to an Observable that runs a ByteArrayCallable over the
 * ClientSetupManager, the challenge bytes and that input on the computation scheduler. When
 * ByteArrayPredicate rejects the result, the Observable fails with GeneralSecurityException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.security.GeneralSecurityException;

final class ChallengeSignFunction implements Function {

  private final ClientSetupManager keyHandle;
  private final ClientRegistrationChallenge challengeProvider;

  @Override
  public final Object apply(final Object obj) {
    ClientSetupManager verifyHandle = this.keyHandle;
    ClientRegistrationChallenge challengeHandle = this.challengeProvider;
    byte[] it = (byte[]) obj;

    // The challenge is read at apply time, not at construction, so each call uses what
    // getChallenge returns at that moment.
    byte[] encodedChallenge = challengeHandle.getChallenge();
    // fromCallable defers the work until subscription and subscribeOn moves it to the computation
    // pool. A rejected result leaves the stream empty, and switchIfEmpty turns that into the
    // security exception.
    return (ObservableSource) Single.fromCallable(new ByteArrayCallable(verifyHandle, encodedChallenge, it))
        .filter(ByteArrayPredicate.INSTANCE)
        .toObservable()
        .switchIfEmpty(Observable.error(new GeneralSecurityException("Unable to authenticate challenge response")))
        .subscribeOn(Schedulers.computation());
  }

  public ChallengeSignFunction(final ClientSetupManager keyHandle, final ClientRegistrationChallenge challengeProvider) {
    this.keyHandle = keyHandle;
    this.challengeProvider = challengeProvider;
  }
}
