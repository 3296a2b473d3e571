/*
 * Error function that hands each throwable to AuthorizationAttemptCounter.handleError for the
 * owning counter and returns that result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ThrowableFunction implements Function {
    private final AuthorizationAttemptCounter owner;

    public ThrowableFunction(AuthorizationAttemptCounter authorizationAttemptCounter) {
        this.owner = authorizationAttemptCounter;
    }

    @Override
    public final Object apply(Object obj) {
        // The value must be a Throwable, or the cast throws.
        return AuthorizationAttemptCounter.handleError(this.owner, (Throwable) obj);
    }
}
