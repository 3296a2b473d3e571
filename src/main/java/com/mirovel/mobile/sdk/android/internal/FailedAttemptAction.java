/*
 * When run, reports the next PIN authentication attempt to the handler, wrapping the internal
 * attempt counter in the public AuthenticationAttemptCounter entity.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.AuthenticationAttemptCounter;

import io.reactivex.rxjava3.functions.Action;

final class FailedAttemptAction implements Action {

    private final AuthorizationAttemptCounter attemptCounter;

    private final MirovelPinAuthenticationRequestHandler pinAuthHandler;

    @Override
    public final void run() {
        // This is the same counter object passed at construction, so its state at run time is what
        // gets reported.
        AuthorizationAttemptCounter counter = attemptCounter;
        pinAuthHandler.onNextAuthenticationAttempt(new AuthenticationAttemptCounter(counter));
    }

    public FailedAttemptAction(AuthorizationAttemptCounter counter, MirovelPinAuthenticationRequestHandler handler) {
        this.attemptCounter = counter;
        this.pinAuthHandler = handler;
    }
}
