/*
 * Error function that hands each throwable to AuthenticatorRegistry.recoverFrom and returns that
 * result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ThrowableRecoveryFunction implements Function {
    private final AuthenticatorRegistry owner;

    public ThrowableRecoveryFunction(AuthenticatorRegistry authenticatorRegistry) {
        this.owner = authenticatorRegistry;
    }

    @Override
    public final Object apply(Object obj) {
        // The value must be a Throwable, or the cast throws.
        return AuthenticatorRegistry.recoverFrom(this.owner, (Throwable) obj);
    }
}
