/*
 * Reports an authentication stream's failure to a MirovelAuthenticationHandler by mapping the
 * Throwable through AuthenticationErrorMapper and passing the result to the handler's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticationHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class AuthErrorConsumer2 implements Consumer {
    private final UserAuthenticator2 errorDelegate;
    private final MirovelAuthenticationHandler handler;

    @Override
    public final void accept(Object obj) {
        // The cast assumes the stream emits Throwables only, so any other object fails here with a
        // ClassCastException before the handler is called.
        Throwable th = (Throwable) obj;
        handler.onError(
                AuthenticationErrorMapper.toAuthenticationError(th));
    }

    public AuthErrorConsumer2(UserAuthenticator2 delegate, MirovelAuthenticationHandler handle) {
        errorDelegate = delegate;
        handler = handle;
    }
}
