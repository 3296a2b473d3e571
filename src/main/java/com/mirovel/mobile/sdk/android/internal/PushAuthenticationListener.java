/*
 * Receives the outcome of a push-handler authentication started by
 * PushAuthenticationRetryListener. On custom info, it first registers the request when signing
 * data is present and otherwise reports success at once. Failures go straight to the handler, and
 * onFinish does nothing, so this listener never starts another fallback.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

final class PushAuthenticationListener implements CustomAuthenticationFlow.Listener {
    private PushAuthenticationManager manager;
    private MobileAuthRequest authParams;
    private MirovelMobileAuthenticationHandler handler;

    PushAuthenticationListener(final PushAuthenticationManager manager, final MobileAuthRequest authParams, final MirovelMobileAuthenticationHandler handler) {
        this.manager = manager;
        this.authParams = authParams;
        this.handler = handler;
    }

    @Override
    public final void onCustomInfo(final CustomInfo customInfo) {
        // When signing data is present, success is held back until registration completes on the
        // main thread. MobileAuthSuccessAction then delivers customInfo, and a registration error
        // goes through AuthenticationErrorConsumer2 instead.
        if (this.authParams.hasSigningData()) {
            this.manager.registrationFlow
                    .register(this.authParams)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MobileAuthSuccessAction(this.handler, customInfo),
                            new AuthenticationErrorConsumer2(this.manager, this.handler));

        } else {
            // Without signing data there is nothing to register, so success is reported on the
            // calling thread.
            this.handler.onSuccess(customInfo);
        }
    }

    @Override
    public final void onFailure(final MirovelMobileAuthenticationError mirovelAuthenticationError) {
        // No retry is attempted here; the error reaches the handler unchanged.
        this.handler.onError(mirovelAuthenticationError);
    }

    @Override
    public final void onFinish() {
        // Not used
    }
}
