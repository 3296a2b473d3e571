/*
 * Turns any error it receives into a MirovelAuthenticationError with code 10000 and a fixed
 * generic message, keeping the received error as the cause, and hands it to the stored callback's
 * onFailure.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;
import com.mirovel.mobile.sdk.android.internal.AuthenticationFlow.AuthenticationCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class AuthErrorConsumer implements Consumer {

    private final AuthenticationCallback callback;

    @Override
    public final void accept(Object o) {
        // The cast assumes the item is a Throwable; any other item fails here.
        this.callback.onFailure(new MirovelAuthenticationError(new AuthenticationErrorBuilder(10000)
                .setMessage("A generic error occurred during the authentication action.")
                .setCause((Throwable) o)));
    }

    public AuthErrorConsumer(AuthenticationCallback callback) {
        this.callback = callback;
    }
}
