/*
 * An RxJava Consumer that passes each emitted custom-auth authentication action to the static
 * startCustomAuthentication helper on the AuthenticatorHelper it was built with, so a stream
 * subscription can start custom authentication.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomAuthAuthenticationAction;

import io.reactivex.rxjava3.functions.Consumer;

final class AuthenticationActionConsumer implements Consumer {
    private final AuthenticatorHelper authenticatorHelper;

    public AuthenticationActionConsumer(AuthenticatorHelper authenticatorHelper2) {
        this.authenticatorHelper = authenticatorHelper2;
    }

    @Override
    public final void accept(Object obj) {
        // The stream value must be a MirovelCustomAuthAuthenticationAction, otherwise
        // ClassCastException.
        AuthenticatorHelper.startCustomAuthentication(this.authenticatorHelper, (MirovelCustomAuthAuthenticationAction) obj);
    }
}
