/*
 * Deregisters an authenticator only when ClientRepository reports a stored client; otherwise the
 * handler gets a prebuilt error with code 9002. The check result is delivered on the Android main
 * thread, where AuthenticatorDeregistrationConsumer or DeregistrationErrorConsumer2 takes over,
 * and deregisterAuthenticator forwards to the injected AuthenticatorDeregistrator.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorDeregistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorDeregistrationError;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;

public final class AuthenticatorDeregistrator2 {

    private final ClientRepository repository;
    private final MirovelAuthenticatorDeregistrationError error;
    final AuthenticatorDeregistrator flow;

    @Inject
    public AuthenticatorDeregistrator2(
            final ClientRepository repository,
            final AuthenticatorDeregistrator flow,
            final AuthenticatorDeregistrationErrorMapper errorMapper
    ) {
        this.repository = repository;
        this.flow = flow;
        // Built once per instance and reused, so every failed check hands the same error object to
        // its handler.
        this.error = new MirovelAuthenticatorDeregistrationError(
                new ErrorBuilder2(9002)
                        .withMessage(
                                "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again."));
    }

    public final void deregister(final MirovelAuthenticator authenticator, final MirovelAuthenticatorDeregistrationHandler handler) {
        // When BooleanPredicate2 rejects the value the Maybe is empty, and switchIfEmpty replaces
        // it with the stored error; an accepted value reaches the success consumer.
        repository.hasClient()
                .filter(BooleanPredicate2.INSTANCE)
                .switchIfEmpty(Single.error(error))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AuthenticatorDeregistrationConsumer(this, authenticator, handler), new DeregistrationErrorConsumer2(handler, this));
    }

    /**
     * Unboxes the flag, so a null Boolean throws NullPointerException instead of returning false.
     */
    static final boolean isTrue(final Boolean hasClientStorage) {
        return hasClientStorage;
    }

    static void deregisterAuthenticator(final AuthenticatorDeregistrator2 deregistrator, final MirovelAuthenticator authenticator,
            final MirovelAuthenticatorDeregistrationHandler handler) {
        deregistrator.flow.deregisterAuthenticator(authenticator, handler);
    }
}
