/*
 * Function that casts each item to CustomAuthenticatorResponse and returns whatever the held
 * registrator's storeIfSuccessful gives for it.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ResultMapper3 implements Function {
    private final CustomAuthenticatorRegistrator coordinator;

    public ResultMapper3(CustomAuthenticatorRegistrator registrator) {
        this.coordinator = registrator;
    }

    @Override
    public Object apply(Object obj) {
        return this.coordinator.storeIfSuccessful((CustomAuthenticatorResponse) obj);
    }
}
