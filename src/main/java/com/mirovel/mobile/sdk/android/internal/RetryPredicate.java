package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.BiPredicate;

/**
 * Retry decision for a BiPredicate retry. Returning true resubscribes, and
 * RegistrationConflictHandler.isRetryableConflict decides from the attempt count and the error.
 */
final class RetryPredicate implements BiPredicate<Integer, Throwable> {

    private final RegistrationConflictHandler retryHandler;

    public RetryPredicate(final RegistrationConflictHandler retryHandler) {
        this.retryHandler = retryHandler;
    }

    @Override
    public final boolean test(final Integer retryCount, final Throwable throwable) {
        return RegistrationConflictHandler.isRetryableConflict(retryCount, throwable);
    }
}
