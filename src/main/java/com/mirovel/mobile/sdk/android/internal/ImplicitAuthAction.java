/*
 * An RxJava Action whose run calls the static ImplicitAuthenticator.authenticateImplicitly with
 * four values fixed at construction. Nothing happens until run is invoked, and each invocation
 * repeats the call.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelImplicitAuthenticationHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Action;

/**
 * Captures the profile, scopes and handler so ImplicitAuthenticator.authenticateImplicitly runs later with
 * them.
 */
final class ImplicitAuthAction implements Action {
    private final ImplicitAuthenticator authenticator;
    private final UserProfile profile;
    /**
     * The array is held by reference, so changes the caller makes before run are seen when run
     * executes.
     */
    private final String[] scopes;
    private final MirovelImplicitAuthenticationHandler handler;

    public ImplicitAuthAction(final ImplicitAuthenticator authenticator, final UserProfile profile, final String[] scopes, final MirovelImplicitAuthenticationHandler handler) {
        this.authenticator = authenticator;
        this.profile = profile;
        this.scopes = scopes;
        this.handler = handler;
    }

    @Override
    public final void run() {
        ImplicitAuthenticator.authenticateImplicitly(this.authenticator, this.profile, this.scopes, this.handler);
    }
}
