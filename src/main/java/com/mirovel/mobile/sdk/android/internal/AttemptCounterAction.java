/*
 * Deferred Rx action that reports the next PIN authentication attempt: when run, it wraps the
 * stored AuthorizationAttemptCounter in an AuthenticationAttemptCounter and passes it to the
 * request handler's onNextAuthenticationAttempt.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.AuthenticationAttemptCounter;

import io.reactivex.rxjava3.functions.Action;

final class AttemptCounterAction implements Action {
    private final AuthorizationAttemptCounter attemptCount;
    private final MirovelPinAuthenticationRequestHandler handler;

    public AttemptCounterAction(final AuthorizationAttemptCounter attemptCount, final MirovelPinAuthenticationRequestHandler handler) {
        this.attemptCount = attemptCount;
        this.handler = handler;
    }

    @Override
    public void run() {
        // A new wrapper is built on every run, so repeated runs each deliver their own object.
        AuthenticationAttemptCounter counter = new AuthenticationAttemptCounter(attemptCount);
        handler.onNextAuthenticationAttempt(counter);
    }
}
