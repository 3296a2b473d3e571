/*
 * Forwards each error item, cast to Throwable, to AuthenticatorRegistry.handleFailure with the
 * bound registry and returns that result as the mapped value.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class FailureRecoveryFunction implements Function {

    private final AuthenticatorRegistry owner;

    public FailureRecoveryFunction(AuthenticatorRegistry owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object o) {
        return AuthenticatorRegistry.handleFailure(this.owner, (Throwable) o);
    }
}
