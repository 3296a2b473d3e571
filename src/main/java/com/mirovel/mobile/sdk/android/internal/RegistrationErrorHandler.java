/*
 * Error consumer for authenticator registration. It converts the throwable with
 * RegistrationErrorMapper3 and passes the result to the registration handler's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorRegistrationHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class RegistrationErrorHandler implements Consumer {
    private final MirovelAuthenticatorRegistrationHandler handler;
    private final AuthenticatorRegistrationFlow owner;

    public RegistrationErrorHandler(MirovelAuthenticatorRegistrationHandler mirovelAuthenticatorRegistrationHandler, AuthenticatorRegistrationFlow authenticatorRegistrationFlow) {
        this.handler = mirovelAuthenticatorRegistrationHandler;
        this.owner = authenticatorRegistrationFlow;
    }

    @Override
    public final void accept(Object obj) {
        // The cast assumes a Throwable; a value of any other type throws ClassCastException.
        this.handler.onError(RegistrationErrorMapper3.toRegistrationError((Throwable) obj));
    }
}
