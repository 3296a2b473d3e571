/*
 * An RxJava error consumer that converts a Throwable with
 * RegistrationErrorMapper.toRegistrationError and reports the result to the captured registration
 * callback's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class DeregistrationErrorForwarder implements Consumer {
    private final CustomRegistrationManager registrationManager;
    private final RegistrationHandler.RegistrationCallback callback;

    /**
     * The value is cast to Throwable, so any other type throws ClassCastException before the
     * callback runs.
     */
    public final void accept(Object throwable) {
        this.callback.onError(RegistrationErrorMapper.toRegistrationError((Throwable)throwable));
    }

    public DeregistrationErrorForwarder(CustomRegistrationManager customRegistrationManager, RegistrationHandler.RegistrationCallback registrationCallback) {
        this.registrationManager = customRegistrationManager;
        this.callback = registrationCallback;
    }
}
