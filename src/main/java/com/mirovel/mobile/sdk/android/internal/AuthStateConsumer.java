/*
 * Forwards each emitted value, cast to ClientValidationResponse, to
 * ClientValidationManager.storeValidationResponse with the manager given at construction; a value
 * of any other type throws ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class AuthStateConsumer implements Consumer {

    private final ClientValidationManager target;

    public AuthStateConsumer(ClientValidationManager target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) throws Throwable {
        ClientValidationManager.storeValidationResponse(this.target, (ClientValidationResponse)obj);
    }
}
