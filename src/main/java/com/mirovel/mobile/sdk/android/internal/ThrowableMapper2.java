/*
 * Error function that hands each throwable to AuthenticatorRegistry.notifyFailure for the owning
 * registry.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ThrowableMapper2 implements Function {
    private final AuthenticatorRegistry owner;

    public ThrowableMapper2(AuthenticatorRegistry authenticatorRegistry) {
        this.owner = authenticatorRegistry;
    }

    @Override
    public final Object apply(Object obj) {
        // The value is cast to Throwable before delegation.
        return AuthenticatorRegistry.notifyFailure(this.owner, (Throwable) obj);
    }
}
