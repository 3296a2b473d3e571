/*
 * Starts registration with an identity provider once ProfileStreamProvider's profile stream
 * completes. The emitted profiles are discarded, and only completion or failure is delivered on
 * the Android main thread. On completion RegistrationAction gets this manager with the provider,
 * scopes and handler; on failure RegistrationErrorConsumer4 reports to the handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelRegistrationHandler;
import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class RegistrationManager {

    private final ProfileStreamProvider initializer;
    final LogoutManager logoutManager;
    final UserRegistrationManager registrationFlow;

    @Inject
    public RegistrationManager(
            final ProfileStreamProvider initializer,
            final LogoutManager logoutManager,
            final UserRegistrationManager registrationFlow,
            final RegistrationErrorMapper errorMapper
    ) {
        this.initializer = initializer;
        this.logoutManager = logoutManager;
        this.registrationFlow = registrationFlow;
    }

    public final void register(final MirovelIdentityProvider identityProvider, final String[] scopes, final MirovelRegistrationHandler handler) {
        initializer.getProfiles()
                .ignoreElements()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegistrationAction(this, identityProvider, scopes, handler), new RegistrationErrorConsumer4(handler, this));
    }

    static void logoutAndRegister(final RegistrationManager registrationManager, final MirovelIdentityProvider identityProvider,
            final String[] scopes, final MirovelRegistrationHandler handler) {
        // subscribe() returns without waiting for logout to finish, so the registration below
        // starts right away and can overlap with logout when logout runs asynchronously.
        registrationManager.logoutManager.logoutSilently().subscribe();
        registrationManager.registrationFlow.registerIdentityProvider(identityProvider, scopes, handler);
    }
}
