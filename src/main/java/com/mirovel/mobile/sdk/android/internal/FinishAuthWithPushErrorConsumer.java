/*
 * Handles a failed push authentication. It finishes the push request handler first, then converts
 * the throwable with MobileAuthenticationErrorMapper and passes the result to the flow listener's
 * onFailure. As a result, finishAuthentication is called on this error path as well as on the
 * success path in FinishAuthWithPushAction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class FinishAuthWithPushErrorConsumer implements Consumer<Throwable> {

    private final MobileAuthHandler service;
    private final MirovelMobileAuthWithPushRequestHandler handler;
    private final CustomAuthenticationFlow.Listener callback;

    public FinishAuthWithPushErrorConsumer(MobileAuthHandler service,
                                           MirovelMobileAuthWithPushRequestHandler handler,
                                           CustomAuthenticationFlow.Listener callback) {
        this.service = service;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable throwable) {
        handler.finishAuthentication();
        callback.onFailure(MobileAuthenticationErrorMapper.toMobileAuthenticationError(throwable));
    }
}
