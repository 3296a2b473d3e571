/*
 * Error function that hands each throwable to AuthenticatorRegistry.mapError for the owning
 * registry.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ThrowableMapper implements Function {
    private final AuthenticatorRegistry owner;

    public ThrowableMapper(AuthenticatorRegistry authenticatorRegistry) {
        this.owner = authenticatorRegistry;
    }

    @Override
    public final Object apply(Object obj) {
        // The value is cast to Throwable before delegation.
        return AuthenticatorRegistry.mapError(this.owner, (Throwable) obj);
    }
}
