/*
 * Rx action that, when run, removes the one Authenticator it was built with through
 * AuthenticatorDbStorage.delete; construction alone deletes nothing.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class CompleteAuthenticationAction implements Action {

    private final AuthenticatorDbStorage manager;
    private final Authenticator handler;

    public CompleteAuthenticationAction(final AuthenticatorDbStorage manager, final Authenticator handler) {
        this.manager = manager;
        this.handler = handler;
    }

    @Override
    public void run() {
        manager.delete(handler);
    }
}
