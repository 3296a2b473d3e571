/*
 * Error callback for registration that converts any Throwable with
 * RegistrationErrorMapper.toRegistrationError and reports the result through the handler's
 * onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelRegistrationHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class RegistrationErrorConsumer4 implements Consumer<Throwable> {

    private final MirovelRegistrationHandler handler;
    private final RegistrationManager registrar;

    public RegistrationErrorConsumer4(final MirovelRegistrationHandler handler, final RegistrationManager registrar) {
        this.handler = handler;
        this.registrar = registrar;
    }

    @Override
    public final void accept(final Throwable throwable) {
        // Nothing is rethrown here, so the Rx chain treats the error as handled once onError
        // returns.
        handler.onError(RegistrationErrorMapper.toRegistrationError(throwable));
    }
}
