/*
 * An RxJava error consumer that converts a Throwable with
 * RegistrationErrorMapper.toRegistrationError and passes the result to the captured registration
 * callback's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class RegistrationErrorConsumer5 implements Consumer {
    private final CustomRegistrationManager registrationManager;
    private final RegistrationHandler.RegistrationCallback callback;

    /**
     * The value is cast to Throwable, so any other type throws ClassCastException before onError
     * runs.
     */
    public final void accept(Object error) {
        callback.onError(RegistrationErrorMapper.toRegistrationError((Throwable)error));
    }

    public RegistrationErrorConsumer5(CustomRegistrationManager customRegistrationManager, RegistrationHandler.RegistrationCallback registrationCallback) {
        this.registrationManager = customRegistrationManager;
        this.callback = registrationCallback;
    }
}
