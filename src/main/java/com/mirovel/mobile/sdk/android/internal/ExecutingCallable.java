/*
 * Defers owner.readChars(input) until call() runs, and lets any exception from it, checked ones
 * included, escape unchanged through a call() that declares none.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ExecutingCallable implements Callable {

    private final SecuritySettingsStorage owner;

    private final String input;

    public ExecutingCallable(SecuritySettingsStorage owner, String input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final Object call() {
        try {
            return this.owner.readChars(this.input);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast means the original Throwable itself is thrown; the return type only
        // lets the caller write throw.
        throw (T) thrown;
    }
}
