/*
 * Consumes an RxJava result and error pair, ignores both values, and tells the custom
 * authentication request handler to finish authentication.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelCustomAuthenticationRequestHandler;

import io.reactivex.rxjava3.functions.BiConsumer;

final class AuthenticationFinisher implements BiConsumer {
    private final MirovelCustomAuthenticationRequestHandler handler;

    @Override
    public final void accept(Object obj, Object obj2) {
        // This runs on every call, so authentication is finished whether the stream succeeded or
        // failed.
        this.handler.finishAuthentication();
    }

    public AuthenticationFinisher(MirovelCustomAuthenticationRequestHandler mirovelCustomAuthenticationRequestHandler) {
        this.handler = mirovelCustomAuthenticationRequestHandler;
    }
}
