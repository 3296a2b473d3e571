package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Runs readAttempts on source each time call() is invoked, not at construction.
 */
final class ErrorRecoveryCallable implements Callable {

    private final AuthorizationAttemptCounter source;

    public ErrorRecoveryCallable(AuthorizationAttemptCounter source) {
        this.source = source;
    }

    @Override
    public final Object call() {
        return AuthorizationAttemptCounter.readAttempts(source);
    }
}
