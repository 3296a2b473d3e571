/*
 * RxJava error consumer that converts the received Throwable with ImplicitTokenErrorMapper and
 * passes the converted error to the handler's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelImplicitAuthenticationHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class ImplicitAuthErrorConsumer2 implements Consumer {
    private final MirovelImplicitAuthenticationHandler handler;
    private final ImplicitAuthenticator authenticator;

    @Override
    public final void accept(final Object throwable) {
        // The cast fails with ClassCastException for a non-Throwable value.
        this.handler.onError(ImplicitTokenErrorMapper.toImplicitTokenRequestError((Throwable) throwable));
    }

    public ImplicitAuthErrorConsumer2(final MirovelImplicitAuthenticationHandler handler, final ImplicitAuthenticator authenticator) {
        this.handler = handler;
        this.authenticator = authenticator;
    }
}
