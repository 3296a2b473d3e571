package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class OwnerResultMapper implements Function {
    private final AuthenticatorRegistrationFlow owner;

    public OwnerResultMapper(AuthenticatorRegistrationFlow authenticatorRegistrationFlow) {
        this.owner = authenticatorRegistrationFlow;
    }

    /**
     * The emitted value is ignored. Every emission waits for the owner's user profiles.
     */
    @Override
    public final Object apply(Object obj) {
        return AuthenticatorRegistrationFlow.awaitUserProfiles(this.owner);
    }
}
