/*
 * Action that calls RegistrationManager.logoutAndRegister when an Rx chain runs it, passing the
 * manager, identity provider, scopes and handler captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelRegistrationHandler;
import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;

import io.reactivex.rxjava3.functions.Action;

final class RegistrationAction implements Action {
    private final RegistrationManager denier;
    private final MirovelIdentityProvider identityProvider;
    private final String[] scopes;
    private final MirovelRegistrationHandler handler;
    public RegistrationAction(final RegistrationManager denier, final MirovelIdentityProvider identityProvider, final String[] scopes, final
    MirovelRegistrationHandler handler) {
        this.denier = denier;
        this.identityProvider = identityProvider;
        // The scopes array is stored by reference, so changes the caller makes to it before run()
        // are seen by the registration.
        this.scopes = scopes;
        this.handler = handler;
    }
    public void run() {
        RegistrationManager.logoutAndRegister(denier, identityProvider, scopes, handler);
    }
}
