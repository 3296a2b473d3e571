/*
 * Receives the user's decision on a push fingerprint request and carries out the matching step.
 * Accepting loads the profile's fingerprint key and passes it, or its error, to consumers on the
 * main thread. Denying and falling back to PIN first dispose that pending key load, then finish
 * the handler. The held Disposable is the only state shared between the three callbacks.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushFingerprintRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelFingerprintCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

final class PushFingerprintCallback implements MirovelFingerprintCallback {
    private Disposable disposable;
    private PushAuthCoordinator coordinator;
    private MobileAuthRequest request;
    private CustomAuthenticationFlow.Listener callback;
    private MirovelMobileAuthWithPushFingerprintRequestHandler handler;

    PushFingerprintCallback(final PushAuthCoordinator coordinator, final MobileAuthRequest request, final CustomAuthenticationFlow.Listener callback, final MirovelMobileAuthWithPushFingerprintRequestHandler handler) {
        super(); this.coordinator = coordinator; this.request = request; this.callback = callback; this.handler = handler;
    }

    @Override
    public final void acceptAuthenticationRequest() {
        // Results are handled on the main thread, the key by FingerprintRequestConsumer2 and
        // errors by PushFingerprintErrorConsumer.
        this.disposable = this.coordinator.fingerprintTokenManager.getFingerprintKey(this.request.getUserProfile())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FingerprintRequestConsumer2(this.coordinator, this.handler, this.request, this.callback), new PushFingerprintErrorConsumer(this.coordinator, this.handler, this.request, this.callback));
    }

    @Override
    public final void denyAuthenticationRequest() {
        // Disposing first keeps a key load that is still in flight from reaching its consumers
        // after the request was denied.
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }

        this.handler.finishAuthentication();
        // Sends a rejecting response (second argument false, no payload) to the token store
        // without waiting for it. Its errors are dropped, and the listener gets the cancel error
        // whatever the network result.
        this.coordinator.profileTokenStore.sendResponse(this.request.getUserProfile(), this.request.getTransactionId(), new TokenRequest(this.request.getToken(), false, null, null, null, null)).onErrorComplete().subscribe();
        final AuthenticationErrorBuilder2 errorBuilder = new AuthenticationErrorBuilder2(MirovelMobileAuthenticationError.ACTION_CANCELED).withMessage("The mobile authentication request was denied by the user");
        final MirovelMobileAuthenticationError error = new MirovelMobileAuthenticationError(errorBuilder);
        this.callback.onFailure(error);
    }

    @Override
    public final void fallbackToPin() {
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }

        // Fallback to PIN ends this fingerprint flow with onFinish rather than onFailure, and
        // sends no response to the token store.
        this.handler.finishAuthentication();
        this.callback.onFinish();
    }
}
