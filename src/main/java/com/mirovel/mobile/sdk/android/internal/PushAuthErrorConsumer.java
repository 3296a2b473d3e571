/*
 * Error consumer for a push-with-PIN authentication that routes failures to the handler's
 * PIN-derivation error path.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushPinRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class PushAuthErrorConsumer implements Consumer<Throwable> {

    private final MobileAuthWithPushPinHandler handler;
    private final MirovelMobileAuthWithPushPinRequestHandler requestHandler;
    private final MobileAuthRequest request;
    private final CustomAuthenticationFlow.Listener resultCallback;

    public PushAuthErrorConsumer(final MobileAuthWithPushPinHandler handler,
                          final MirovelMobileAuthWithPushPinRequestHandler requestHandler,
                          final MobileAuthRequest request,
                          final CustomAuthenticationFlow.Listener resultCallback) {
        this.handler = handler;
        this.requestHandler = requestHandler;
        this.request = request;
        this.resultCallback = resultCallback;
    }

    @Override
    public void accept(Throwable t) {
        // The throwable is passed last. The handler, request handler, request and callback are the
        // values fixed at construction, so the same objects are used for every error.
        MobileAuthWithPushPinHandler.handlePinDerivationError(handler, requestHandler, request, resultCallback, t);
    }
}
