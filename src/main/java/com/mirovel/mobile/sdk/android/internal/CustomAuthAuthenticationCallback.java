/*
 * Receives the outcome of a custom authentication step and sends it on. Success goes through the
 * helper's handleCustomAuthSuccess together with the request handler. An error first finishes the
 * request handler, then reports a generic failure to the helper's authentication handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelCustomAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomAuthAuthenticationCallback;

final class CustomAuthAuthenticationCallback implements MirovelCustomAuthAuthenticationCallback {
    private MirovelCustomAuthenticationRequestHandler handler;
    private AuthenticatorHelper authenticatorHelper;

    CustomAuthAuthenticationCallback(AuthenticatorHelper authenticatorHelper2, MirovelCustomAuthenticationRequestHandler mirovelCustomAuthenticationRequestHandler) {
        this.authenticatorHelper = authenticatorHelper2;
        this.handler = mirovelCustomAuthenticationRequestHandler;
    }

    @Override // com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomAuthAuthenticationCallback
    public final void returnSuccess(String str) {
        // The returned text passes unchanged to handleCustomAuthSuccess, which alone decides what
        // counts as valid.
        AuthenticatorHelper.handleCustomAuthSuccess(this.authenticatorHelper, str, this.handler);
    }

    @Override // com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomAuthAuthenticationCallback
    public final void returnError(Exception exc) {
        // The request is finished before the failure is reported. The outgoing error carries code
        // 10000 and keeps the given exception as its cause.
        this.handler.finishAuthentication();
        this.authenticatorHelper.authenticationHandler.onFailure(new MirovelAuthenticationError(new AuthenticationErrorBuilder(10000).setMessage("A generic error occurred during the authentication action.").setCause(exc)));
    }
}
