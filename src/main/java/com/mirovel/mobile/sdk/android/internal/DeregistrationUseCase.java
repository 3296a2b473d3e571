/*
 * Deregisters the PIN authenticator by delegating to RegistrationUseCase.processAuthentication
 * with a PIN authenticator and the injected RefreshTokenManager, and returns the resulting
 * Completable.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DeregistrationUseCase {
    private final RegistrationUseCase authenticatorService;
    private final RefreshTokenManager profileStore;

    @Inject
    public DeregistrationUseCase(RegistrationUseCase authenticatorService, RefreshTokenManager profileStore) {
        this.authenticatorService = authenticatorService;
        this.profileStore = profileStore;
    }

    public final Completable deregisterCurrentAuthenticator() {
        // A new PIN authenticator is created on every call rather than being looked up from stored
        // state.
        return this.authenticatorService.processAuthentication(Authenticator.createPinAuthenticator(), this.profileStore);
    }
}
