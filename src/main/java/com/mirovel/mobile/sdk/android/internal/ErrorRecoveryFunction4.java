/*
 * Adapts CustomAuthenticationFinisher.handleError to an Rx Function: it casts the incoming value
 * to Throwable and returns whatever handleError gives for the bound owner.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ErrorRecoveryFunction4 implements Function {
    private final CustomAuthenticationFinisher owner;

    public ErrorRecoveryFunction4(final CustomAuthenticationFinisher owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(final Object o) {
        return CustomAuthenticationFinisher.handleError(this.owner, (Throwable)o);
    }
}
