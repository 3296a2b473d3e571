package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Callable that defers ClientSetupManager.buildRegistrationClaims until call() runs, so the
 * load happens then rather than when the object is built.
 */
final class ClientRepositoryLoader implements Callable<SoftwareStatement> {

    private final ClientSetupManager owner;

    public ClientRepositoryLoader(final ClientSetupManager owner) {
        this.owner = owner;
    }

    @Override
    public final SoftwareStatement call() {
        return ClientSetupManager.buildRegistrationClaims(owner);
    }
}
