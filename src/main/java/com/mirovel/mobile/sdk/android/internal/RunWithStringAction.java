package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Defers the call to SecretKeyStore.deleteSecretKey with the given string until the Action runs.
 */
final class RunWithStringAction implements Action {
    private final SecretKeyStore target;
    private final String argument;

    public RunWithStringAction(final SecretKeyStore target, final String argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each run repeats the call with the same argument.
        SecretKeyStore.deleteSecretKey(this.target, this.argument);
    }
}
