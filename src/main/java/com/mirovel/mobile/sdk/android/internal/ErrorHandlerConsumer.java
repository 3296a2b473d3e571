/*
 * Consumer that casts each item to Throwable and hands it to the held
 * CustomAuthenticatorRegistrator's handleGenericError; any other item type throws
 * ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorHandlerConsumer implements Consumer {
    private final CustomAuthenticatorRegistrator coordinator;

    public ErrorHandlerConsumer(CustomAuthenticatorRegistrator registrator) {
        this.coordinator = registrator;
    }

    @Override
    public void accept(Object obj) {
        this.coordinator.handleGenericError((Throwable) obj);
    }
}
