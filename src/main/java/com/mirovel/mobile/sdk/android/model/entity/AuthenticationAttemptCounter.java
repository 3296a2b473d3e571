/*
 * Immutable snapshot of an authentication attempt limit and the count of failed attempts. It is
 * built either from raw numbers or by copying the internal AuthorizationAttemptCounter, and the
 * remaining count is derived on each call.
 */
package com.mirovel.mobile.sdk.android.model.entity;

import com.mirovel.mobile.sdk.android.internal.AuthorizationAttemptCounter;

public class AuthenticationAttemptCounter {

    private final int maxAttempts;
    private final int failedAttempts;

    public AuthenticationAttemptCounter(final int maxAttempts, final int failedAttempts) {
        this.maxAttempts = maxAttempts;
        this.failedAttempts = failedAttempts;
    }

    public AuthenticationAttemptCounter(final AuthorizationAttemptCounter authenticationAttemptCounter) {
        this.maxAttempts = authenticationAttemptCounter.getMaxAttempts();
        // The internal counter's attempt count becomes the failed-attempt count.
        this.failedAttempts = authenticationAttemptCounter.getAttempts();
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }

    public int getFailedAttempts() {
        return failedAttempts;
    }

    /**
     * Subtracts with no clamping: max 5 and failed 2 give 3, and failed above max gives a negative
     * value.
     */
    public int getRemainingAttempts() {
        return maxAttempts - failedAttempts;
    }
}
