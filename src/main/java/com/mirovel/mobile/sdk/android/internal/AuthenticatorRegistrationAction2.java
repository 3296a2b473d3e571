/*
 * An RxJava Action that finishes authenticator registration by passing its stored flow,
 * authenticator and handler to the static completeRegistration helper when a Completable it
 * subscribes to completes.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorRegistrationHandler;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;

import io.reactivex.rxjava3.functions.Action;

final class AuthenticatorRegistrationAction2 implements Action {
    private final AuthenticatorRegistrationFlow flow;
    private final MirovelAuthenticator authenticator;
    private final MirovelAuthenticatorRegistrationHandler handler;

    public AuthenticatorRegistrationAction2(AuthenticatorRegistrationFlow authenticatorRegistrationFlow, MirovelAuthenticator mirovelAuthenticator, MirovelAuthenticatorRegistrationHandler mirovelAuthenticatorRegistrationHandler) {
        this.flow = authenticatorRegistrationFlow;
        this.authenticator = mirovelAuthenticator;
        this.handler = mirovelAuthenticatorRegistrationHandler;
    }

    /**
     * Each run calls the helper again with the same three objects, so completing more than once
     * repeats the registration step.
     */
    @Override
    public final void run() {
        AuthenticatorRegistrationFlow.completeRegistration(this.flow, this.authenticator, this.handler);
    }
}
