/*
 * Error-mapping function that forwards each Throwable to AuthenticatorRegistry.recoverFromError
 * together with the bound registry and returns that result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ErrorRecoveryMapper implements Function {

    private final AuthenticatorRegistry owner;

    public ErrorRecoveryMapper(AuthenticatorRegistry owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object o) {
        return AuthenticatorRegistry.recoverFromError(owner, (Throwable) o);
    }
}
