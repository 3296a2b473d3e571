/*
 * Action that, when run, calls ClientRepository.clearCachedClient for the repository given at
 * construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class LogoutAction implements Action {

    private final ClientRepository owner;

    public LogoutAction(ClientRepository owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ClientRepository.clearCachedClient(this.owner);
    }
}
