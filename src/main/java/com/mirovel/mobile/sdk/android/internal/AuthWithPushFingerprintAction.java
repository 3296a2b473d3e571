/*
 * Delays a call to PushAuthCoordinator.finishWithDeregistration until this RxJava Action runs, and
 * captures every argument of that call at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushFingerprintRequestHandler;

import io.reactivex.rxjava3.functions.Action;

final class AuthWithPushFingerprintAction implements Action {

    private final PushAuthCoordinator owner;
    private final MobileAuthRequest request;
    private final MirovelMobileAuthWithPushFingerprintRequestHandler pushHandler;
    private final Throwable error;
    private final CustomAuthenticationFlow.Listener callback;

    public AuthWithPushFingerprintAction(final PushAuthCoordinator owner, final MobileAuthRequest request, final MirovelMobileAuthWithPushFingerprintRequestHandler pushHandler, final Throwable error, final CustomAuthenticationFlow.Listener callback) {
        this.owner = owner;
        this.request = request;
        this.pushHandler = pushHandler;
        this.error = error;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The stored owner, request, handler, error and listener are passed on unchanged, so
        // running the action twice repeats the same finishing call with the same captured error.
        PushAuthCoordinator.finishWithDeregistration(owner, request, pushHandler, error, callback);
    }
}
