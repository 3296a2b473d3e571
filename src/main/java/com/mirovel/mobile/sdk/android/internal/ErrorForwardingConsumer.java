/*
 * Error consumer that converts each Throwable with RegistrationErrorMapper.toRegistrationError and
 * passes the result to the held RegistrationCallback's onError; an item that is not a Throwable
 * fails with ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorForwardingConsumer implements Consumer {
    private final BrowserRegistrationHandler registrationCallback;
    private final RegistrationHandler.RegistrationCallback errorCallback;

    public ErrorForwardingConsumer(BrowserRegistrationHandler registrationHandler, RegistrationHandler.RegistrationCallback callback) {
        this.registrationCallback = registrationHandler;
        this.errorCallback = callback;
    }

    @Override
    public void accept(Object obj) {
        this.errorCallback.onError(RegistrationErrorMapper.toRegistrationError((Throwable) obj));
    }
}
