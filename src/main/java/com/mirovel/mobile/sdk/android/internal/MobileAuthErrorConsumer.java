/*
 * Error consumer that converts each Throwable with MobileAuthenticationErrorMapper and reports the
 * result to the app handler's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthenticationHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class MobileAuthErrorConsumer implements Consumer {

    private final PushAuthenticationManager owner;
    private final MirovelMobileAuthenticationHandler handler;

    @Override
    public final void accept(Object value) {
        // The cast assumes a Throwable; any other type fails with ClassCastException before the
        // handler is called.
        this.handler
                .onError(MobileAuthenticationErrorMapper.toMobileAuthenticationError((Throwable) value));
    }

    public MobileAuthErrorConsumer(PushAuthenticationManager owner, MirovelMobileAuthenticationHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }
}
