package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Defers initializeKeys on owner until the action runs.
 */
final class SessionSetupAction implements Action {

    private final SecretStorage owner;

    public SessionSetupAction(SecretStorage owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SecretStorage.initializeKeys(owner);
    }
}
