/*
 * Rx action that, when run, calls the static deleteAllAuthenticators with the storage given at
 * construction; building the action deletes nothing.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class CleanupAction implements Action {
    private final AuthenticatorDbStorage owner;

    public CleanupAction(AuthenticatorDbStorage owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AuthenticatorDbStorage.deleteAllAuthenticators(owner);
    }
}
