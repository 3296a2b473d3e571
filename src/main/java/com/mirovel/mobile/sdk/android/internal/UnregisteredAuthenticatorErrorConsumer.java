/*
 * Rx error consumer that turns any Throwable into a MirovelMobileAuthenticationError with code
 * 10007 and a not-registered message. It reports that error through the custom flow listener's
 * onFailure.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError;

import io.reactivex.rxjava3.functions.Consumer;

final class UnregisteredAuthenticatorErrorConsumer implements Consumer<Throwable> {

    private final CustomAuthenticationFlow.Listener callback;

    public UnregisteredAuthenticatorErrorConsumer(final CustomAuthenticationFlow.Listener callback) {
        this.callback = callback;
    }

    @Override
    public void accept(final Throwable throwable) {
        // The original throwable is kept as the cause, so the underlying failure stays available
        // for diagnosis.
        callback.onFailure(new MirovelMobileAuthenticationError(
                new AuthenticationErrorBuilder2(10007)
                        .withMessage("The given authenticator is not registered and therefore cannot be used.")
                        .withCause(throwable)
        ));
    }
}
