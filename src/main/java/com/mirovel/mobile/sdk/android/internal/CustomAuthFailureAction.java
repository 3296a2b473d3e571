/*
 * Rx action that ends a custom-authenticator attempt in failure. When run, it finishes the push
 * custom request handler, then gives the flow listener a MirovelMobileAuthenticationError with
 * code 9022 whose details wrap the CustomInfo given at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushCustomRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import io.reactivex.rxjava3.functions.Action;

final class CustomAuthFailureAction implements Action {

    private final MirovelMobileAuthWithPushCustomRequestHandler handler;
    private final CustomInfo customInfo;
    private final CustomAuthenticationFlow.Listener callback;

    public CustomAuthFailureAction(final MirovelMobileAuthWithPushCustomRequestHandler handler, final CustomInfo customInfo,
                                   final CustomAuthenticationFlow.Listener callback) {
        this.handler = handler;
        this.customInfo = customInfo;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Finishing first means the handler is already closed by the time the listener's onFailure
        // runs.
        handler.finishAuthentication();
        // The message points callers to the CustomInfo, which is why CustomInfoDetails carries it;
        // no cause is set on this error.
        callback.onFailure(new MirovelMobileAuthenticationError(
                new AuthenticationErrorBuilder2(9022)
                        .withMessage("Authentication with custom authenticator has failed and the authenticator has been deregistered. " +
                                "Please check the CustomInfo for details.")
                        .withErrorDetails(new CustomInfoDetails(customInfo))
        ));
    }
}
