/*
 * Consumer that casts each item to CustomAuthenticatorResponse and hands it to the held
 * registrator's handleRegistrationResult; other item types throw ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class ResultConsumer3 implements Consumer {
    private final CustomAuthenticatorRegistrator coordinator;

    public ResultConsumer3(CustomAuthenticatorRegistrator registrator) {
        this.coordinator = registrator;
    }

    @Override
    public void accept(Object obj) {
        this.coordinator.handleRegistrationResult((CustomAuthenticatorResponse) obj);
    }
}
