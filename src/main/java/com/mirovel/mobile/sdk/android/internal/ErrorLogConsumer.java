package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Passes each error to onDeregistrationError; this consumer itself does not rethrow.
 */
final class ErrorLogConsumer implements Consumer {

    private final AuthenticatorDeregistration deregistration;

    public ErrorLogConsumer(AuthenticatorDeregistration deregistration) {
        this.deregistration = deregistration;
    }

    @Override
    public final void accept(Object p1) {
        AuthenticatorDeregistration.onDeregistrationError(this.deregistration, (Throwable) p1);
    }
}
