package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Adapts AuthFlowInteractor.verifyChallengeResponses for use in an RxJava flatMap step; the input must be a
 * ClientRegistrationChallenge.
 */
final class UserProfileMapper5 implements Function {

    private final AuthFlowInteractor owner;

    public UserProfileMapper5(AuthFlowInteractor owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        return AuthFlowInteractor.verifyChallengeResponses(this.owner, (ClientRegistrationChallenge)obj);
    }
}
