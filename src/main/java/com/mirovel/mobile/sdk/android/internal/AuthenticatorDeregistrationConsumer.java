/*
 * An RxJava Consumer that starts deregistration of one captured authenticator through the static
 * AuthenticatorDeregistrator2.deregisterAuthenticator, passing the captured manager and result
 * handler along.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorDeregistrationHandler;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;

import io.reactivex.rxjava3.functions.Consumer;

final class AuthenticatorDeregistrationConsumer implements Consumer {
    private final AuthenticatorDeregistrator2 authenticatorManager;
    private final MirovelAuthenticator authenticator;
    private final MirovelAuthenticatorDeregistrationHandler deregistrationHandler;

    public AuthenticatorDeregistrationConsumer(AuthenticatorDeregistrator2 authenticatorManager, MirovelAuthenticator authenticator, MirovelAuthenticatorDeregistrationHandler deregistrationHandler) {
        this.authenticatorManager = authenticatorManager;
        this.authenticator = authenticator;
        this.deregistrationHandler = deregistrationHandler;
    }

    /**
     * The emitted value is discarded, so each emission only triggers the same deregistration call
     * with the captured objects.
     */
    public final void accept(Object o) {
        AuthenticatorDeregistrator2.deregisterAuthenticator(this.authenticatorManager, this.authenticator, this.deregistrationHandler);
    }
}
