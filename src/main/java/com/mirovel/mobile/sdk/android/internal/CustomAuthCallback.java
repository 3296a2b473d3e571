/*
 * Carries the app's decision on a pending custom authentication request. Accepting hands the
 * action a new result callback, so the outcome later arrives through
 * CustomAuthAuthenticationCallback. Denying finishes the request and reports a cancellation error.
 * Falling back to PIN finishes the request and signals onCancelled instead of a failure.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomAuthAuthenticationAction;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelCustomAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomCallback;

final class CustomAuthCallback implements MirovelCustomCallback {
    private MirovelCustomAuthenticationRequestHandler handler;
    private MirovelCustomAuthAuthenticationAction action;
    private AuthenticatorHelper authenticatorHelper;

    CustomAuthCallback(AuthenticatorHelper authenticatorHelper2, MirovelCustomAuthAuthenticationAction mirovelCustomAuthAuthenticationAction, MirovelCustomAuthenticationRequestHandler mirovelCustomAuthenticationRequestHandler) {
        this.authenticatorHelper = authenticatorHelper2;
        this.action = mirovelCustomAuthAuthenticationAction;
        this.handler = mirovelCustomAuthenticationRequestHandler;
    }

    @Override // com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomCallback
    public final void acceptAuthenticationRequest() {
        // The request handler is not finished here; the callback passed in finishes it once
        // returnSuccess or returnError is called. The second argument is always null.
        this.action.finishAuthentication(new CustomAuthAuthenticationCallback(this.authenticatorHelper, this.handler), null);
    }

    @Override // com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomCallback
    public final void denyAuthenticationRequest() {
        // A user denial becomes a failure with code 9006, after the request handler has been
        // finished.
        this.handler.finishAuthentication();
        this.authenticatorHelper.authenticationHandler.onFailure(new MirovelAuthenticationError(new AuthenticationErrorBuilder(9006).setMessage("Authentication was canceled by user.")));
    }

    @Override // com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomCallback
    public final void fallbackToPin() {
        // Unlike a denial, this path raises no error; the authentication handler gets onCancelled.
        this.handler.finishAuthentication();
        this.authenticatorHelper.authenticationHandler.onCancelled();
    }
}
