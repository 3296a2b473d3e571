package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.security.GeneralSecurityException;

/**
 * Maps a response byte array to a stream that emits the computed result only when
 * ByteArrayPredicate2 accepts it.
 */
final class ChallengeResponseVerifier implements Function {

    private final AuthFlowInteractor cryptoSource;
    private final ClientRegistrationChallenge challengeSource;

    public ChallengeResponseVerifier(final AuthFlowInteractor cryptoSource, final ClientRegistrationChallenge challengeSource) {
        this.cryptoSource = cryptoSource;
        this.challengeSource = challengeSource;
    }

    @Override
    public final Object apply(Object value) {
        AuthFlowInteractor registrationHandler = this.cryptoSource;
        ClientRegistrationChallenge registrationChallenge = this.challengeSource;
        byte[] response = (byte[]) value;

        // The challenge is read at apply time, not at construction, so it reflects the challenge
        // object's state when the response arrives.
        byte[] challenge = registrationChallenge.getChallenge();

        // A rejected value leaves the stream empty. switchIfEmpty turns that into a
        // GeneralSecurityException, so a failed check never completes silently. The work runs on
        // the computation scheduler.
        return (ObservableSource) Single
                .fromCallable(new SignatureCallable(registrationHandler, challenge, response))
                .filter(ByteArrayPredicate2.INSTANCE)
                .toObservable()
                .switchIfEmpty((ObservableSource)
                        Observable.error((Throwable) (new GeneralSecurityException("Unable to authenticate challenge response"))))
                .subscribeOn(Schedulers.computation());
    }
}
