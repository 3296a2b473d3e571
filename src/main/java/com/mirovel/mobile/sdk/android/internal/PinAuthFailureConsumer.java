/*
 * Rx error consumer for PIN authentication: it finishes the PIN request handler, then maps the
 * Throwable through AuthenticationErrorMapper and passes the result to the callback's onFailure.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class PinAuthFailureConsumer implements Consumer<Throwable> {

    private final PinAuthenticator owner;
    private final MirovelPinAuthenticationRequestHandler handler;
    private final AuthenticationFlow.AuthenticationCallback callback;

    public PinAuthFailureConsumer(final PinAuthenticator owner, final MirovelPinAuthenticationRequestHandler handler, final AuthenticationFlow.AuthenticationCallback callback) {
        this.owner = owner;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void accept(final Throwable th) {
        // Finishing the handler first means it is closed before the callback sees the failure.
        handler.finishAuthentication();
        callback.onFailure(AuthenticationErrorMapper.toAuthenticationError(th));
    }
}
