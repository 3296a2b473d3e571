package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hands each stream error to AuthenticatorDeregistration.onCustomAuthenticatorError for the owning instance. Items
 * that are not Throwable fail the cast.
 */
final class ErrorLoggingConsumer implements Consumer {

    private final AuthenticatorDeregistration owner;

    public ErrorLoggingConsumer(AuthenticatorDeregistration owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object throwable) {
        AuthenticatorDeregistration.onCustomAuthenticatorError(this.owner, (Throwable)throwable);
    }
}
