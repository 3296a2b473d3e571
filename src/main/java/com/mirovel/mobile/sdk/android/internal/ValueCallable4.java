/*
 * Defers AuthorizationAttemptCounter.isLimitReached to call(), so each call asks the counter again
 * and returns its answer.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ValueCallable4 implements Callable {
    private final AuthorizationAttemptCounter delegate;

    public ValueCallable4(AuthorizationAttemptCounter authorizationAttemptCounter) {
        this.delegate = authorizationAttemptCounter;
    }

    @Override
    public final Object call() {
        return this.delegate.isLimitReached();
    }
}
