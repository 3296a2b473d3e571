/*
 * Rx Action that, when it runs, passes its captured request handler and listener to
 * PushAuthCoordinator.finishWithSuccess.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushFingerprintRequestHandler;

import io.reactivex.rxjava3.functions.Action;

final class AuthPushCompletionAction implements Action {

    private final MirovelMobileAuthWithPushFingerprintRequestHandler requestHandler;

    private final CustomAuthenticationFlow.Listener listener;

    /**
     * Holds no state of its own beyond the two references, so running it twice reports success
     * twice.
     */
    @Override
    public final void run() {
        PushAuthCoordinator.finishWithSuccess(this.requestHandler, this.listener);
    }

    public AuthPushCompletionAction(MirovelMobileAuthWithPushFingerprintRequestHandler requestHandler2, CustomAuthenticationFlow.Listener listener2) {
        this.requestHandler = requestHandler2;
        this.listener = listener2;
    }
}
