/*
 * Routes a Throwable from an RxJava error callback to a static method of
 * MobileAuthWithPushPinHandler, along with the owner and the three values captured when this
 * consumer was built.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushPinRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hands a failed PIN answer to MobileAuthWithPushPinHandler.handleResponseError with the request,
 * handler and listener it was sent for.
 */
final class PushPinResponseErrorConsumer implements Consumer<Throwable> {

    private final MobileAuthWithPushPinHandler owner;
    private final MobileAuthRequest request;
    private final MirovelMobileAuthWithPushPinRequestHandler handler;
    private final CustomAuthenticationFlow.Listener listener;

    public PushPinResponseErrorConsumer(final MobileAuthWithPushPinHandler owner, final MobileAuthRequest request,
                                        final MirovelMobileAuthWithPushPinRequestHandler handler,
                                        final CustomAuthenticationFlow.Listener listener) {
        this.owner = owner;
        this.request = request;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public final void accept(final Throwable error) {
        // The owner is passed explicitly because handleResponseError is static. The error goes
        // last, so every failure this consumer sees reaches the same request, handler and
        // listener.
        MobileAuthWithPushPinHandler.handleResponseError(owner, request, handler, listener, error);
    }
}
