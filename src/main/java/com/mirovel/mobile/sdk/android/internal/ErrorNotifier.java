/*
 * Defers reporting an authentication error. The error is captured at construction, and each run of
 * this Action passes that same error object to AuthenticatorHelper.notifyError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;

import io.reactivex.rxjava3.functions.Action;

final class ErrorNotifier implements Action {

    private final AuthenticatorHelper target;
    private final MirovelAuthenticationError error;

    public ErrorNotifier(AuthenticatorHelper target, MirovelAuthenticationError error) {
        this.target = target;
        this.error = error;
    }

    @Override
    public final void run() {
        this.target.notifyError(this.error);
    }
}
