/*
 * Callable that defers an emptiness check of one input string to its owner's isNullOrEmpty, so the
 * check runs only when call() is invoked.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class CallableTask implements Callable<Boolean> {

    private final MobileAuthWithOtpManager owner;
    private final String input;

    public CallableTask(final MobileAuthWithOtpManager owner, final String input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public Boolean call() {
        return owner.isNullOrEmpty(input);
    }
}
