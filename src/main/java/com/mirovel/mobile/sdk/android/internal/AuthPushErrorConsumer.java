/*
 * Rx error consumer for the authentication-with-push flow that hands each error to
 * PushAuthCoordinator.handleAuthenticationError, together with the request, handler and listener
 * captured when the consumer was built.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushFingerprintRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class AuthPushErrorConsumer implements Consumer {

    private final PushAuthCoordinator coordinator;

    private final MobileAuthRequest mobileAuthRequest;

    private final MirovelMobileAuthWithPushFingerprintRequestHandler requestHandler;

    private final CustomAuthenticationFlow.Listener listener;

    @Override
    public final void accept(Object obj) {
        // The cast relies on the error path delivering only Throwables. Passing the original
        // request lets the coordinator report the error against the request that failed.
        this.coordinator.handleAuthenticationError(this.mobileAuthRequest, (Throwable) obj, this.requestHandler, this.listener);
    }

    public AuthPushErrorConsumer(PushAuthCoordinator pushAuthCoordinator, MobileAuthRequest mobileAuthRequest2, MirovelMobileAuthWithPushFingerprintRequestHandler requestHandler2, CustomAuthenticationFlow.Listener listener2) {
        this.coordinator = pushAuthCoordinator;
        this.mobileAuthRequest = mobileAuthRequest2;
        this.requestHandler = requestHandler2;
        this.listener = listener2;
    }
}
