/*
 * Callable that loads the salt through KeyCipher and lets any failure escape unchanged, even a
 * checked one.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class SaltMaybeCallable implements Callable {

    private final KeyCipher keyCipher;

    public SaltMaybeCallable(KeyCipher keyCipher) {
        this.keyCipher = keyCipher;
    }

    @Override
    public final Object call() {
        // Catching Throwable and rethrowing it keeps the original exception type, so it is neither
        // wrapped nor declared in call's signature.
        try {
            return keyCipher.loadSalt();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the same throwable object is thrown. The compiler
        // treats the call as throwing an unchecked exception.
        throw (T) thrown;
    }
}
