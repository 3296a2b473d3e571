/*
 * Success consumer that takes each emitted MobileAuthRequest and starts custom authentication for
 * it through PushAuthenticationManager.startCustomAuthentication, passing the owner and the app
 * handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthenticationHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class MobileAuthSuccessConsumer implements Consumer {

    private final PushAuthenticationManager owner;
    private final MirovelMobileAuthenticationHandler handler;

    public MobileAuthSuccessConsumer(PushAuthenticationManager owner, MirovelMobileAuthenticationHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        // Runs once per emitted request; a value that is not a MobileAuthRequest fails the cast.
        PushAuthenticationManager.startCustomAuthentication(this.owner, this.handler, (MobileAuthRequest) value);
    }
}
