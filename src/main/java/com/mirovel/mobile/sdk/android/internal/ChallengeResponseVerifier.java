/*
 * Checks a challenge response. The upstream value is the response bytes, which hmacSha256 combines
 * with the stored registration challenge on the computation scheduler. The result must pass
 * ByteArrayPredicate2, or the returned Observable fails with GeneralSecurityException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.security.GeneralSecurityException;

final class ChallengeResponseVerifier implements Function {

    private final AuthFlowInteractor interactor;
    private final ClientRegistrationChallenge registrationChallenge;

    public ChallengeResponseVerifier(final AuthFlowInteractor interactor, final ClientRegistrationChallenge registrationChallenge) {
        this.interactor = interactor;
        this.registrationChallenge = registrationChallenge;
    }

    @Override
    public final Object apply(Object value) {
        byte[] response = (byte[]) value;

        // The challenge is read at apply time, not at construction.
        byte[] challenge = this.registrationChallenge.getChallenge();

        // When the predicate rejects the result, filter completes empty, and switchIfEmpty turns
        // that into the error instead of a silent completion.
        return Single
                .fromCallable(new SignatureCallable(this.interactor, challenge, response))
                .filter(ByteArrayPredicate2.INSTANCE)
                .toObservable()
                .switchIfEmpty(
                        Observable.error(new GeneralSecurityException("Unable to authenticate challenge response")))
                .subscribeOn(Schedulers.computation());
    }
}
