/*
 * Passes each Throwable to AuthorizationAttemptCounter.recoverFromRetryException together with the
 * stored counter, and returns that method's result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class RecoveryErrorMapper implements Function {

    private final AuthorizationAttemptCounter owner;

    public RecoveryErrorMapper(AuthorizationAttemptCounter owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object it) {
        return AuthorizationAttemptCounter.recoverFromRetryException(this.owner, (Throwable) it);
    }
}
