package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class RegistrationCompletionAction implements Action {
    private final ImplicitAuthenticator manager;

    /**
     * Each run calls ImplicitAuthenticator.removeProfiles on the captured instance. Nothing from
     * upstream is passed on.
     */
    public final void run() {
        ImplicitAuthenticator.removeProfiles(this.manager);
    }

    public RegistrationCompletionAction(ImplicitAuthenticator implicitAuthenticator) {
        this.manager = implicitAuthenticator;
    }
}
