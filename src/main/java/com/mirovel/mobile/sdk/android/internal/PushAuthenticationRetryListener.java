/*
 * Listens to a custom authentication flow and can hand the request over once to the push handler
 * source. While the flow still reports running, finishing or failing with a retryable error starts
 * the push handler with a plain PushAuthenticationListener, which has no fallback of its own.
 * Custom info is handled like the plain listener: registration first when signing data exists.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

final class PushAuthenticationRetryListener implements CustomAuthenticationFlow.Listener {
    private PushAuthenticationManager manager;
    private MobileAuthRequest authParams;
    private MirovelMobileAuthenticationHandler handler;
    private CustomAuthenticationFlow customAuthFlow;

    PushAuthenticationRetryListener(final PushAuthenticationManager manager, final MobileAuthRequest authParams,
                                    final MirovelMobileAuthenticationHandler handler, final CustomAuthenticationFlow customAuthFlow) {
        this.manager = manager;
        this.authParams = authParams;
        this.handler = handler;
        this.customAuthFlow = customAuthFlow;
    }

    @Override
    public final void onCustomInfo(final CustomInfo customInfo) {
        // Same handling as PushAuthenticationListener: with signing data, register on the main
        // thread before reporting success; without it, report success directly.
        if (this.authParams.hasSigningData()) {
            this.manager.registrationFlow
                    .register(this.authParams)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MobileAuthSuccessAction(this.handler, customInfo),
                            new AuthenticationErrorConsumer2(this.manager, this.handler));

        } else {
            this.handler.onSuccess(customInfo);
        }
    }

    @Override
    public final void onFinish() {
        // If the flow has stopped running, finishing does nothing, and no callback reaches the
        // handler from this path.
        if (this.customAuthFlow.isRunning()) {
            final PushAuthenticationListener listener = new PushAuthenticationListener(
                    this.manager,
                    this.authParams,
                    this.handler
            );
            // The null third argument marks a fallback with no prior error, unlike the failure
            // path, which passes the error on.
            this.manager.authFlowFactory.getPushHandlerSource().startAuthentication(this.authParams, listener, null);

        }
    }

    @Override
    public final void onFailure(final MirovelMobileAuthenticationError mirovelAuthenticationError) {
        // Both conditions are required. For example, error 9022 while the flow is running falls
        // back to the push handler, but the same error after the flow stopped, or error 9029 while
        // it runs, goes to the handler.
        if (this.customAuthFlow.isRunning() && PushAuthenticationManager.isRetryableError(mirovelAuthenticationError)) {
            final PushAuthenticationListener listener = new PushAuthenticationListener(
                    this.manager,
                    this.authParams,
                    this.handler
            );

            this.manager.authFlowFactory.getPushHandlerSource().startAuthentication(this.authParams, listener, mirovelAuthenticationError);
        } else {
            // The error is reported unchanged; through the manager's wrapper this also releases
            // the transaction id.
            this.handler.onError(mirovelAuthenticationError);
        }

    }
}
