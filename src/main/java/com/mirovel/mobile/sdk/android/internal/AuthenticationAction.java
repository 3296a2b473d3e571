/*
 * An RxJava Action that defers the next deregistration step: when RxJava runs it, the action
 * passes the three values it captured to the deregistrar's continueDeregisterAuthenticator.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticationHandler;
import com.mirovel.mobile.sdk.android.model.MirovelAuthenticator;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Action;

/**
 * Delegates to AuthenticatorDeregistrar.continueDeregisterAuthenticator. The profile, authenticator and handler are
 * held by reference from construction time.
 */
final class AuthenticationAction implements Action {
    private final UserProfile profile;
    private final MirovelAuthenticationHandler handler;
    private final AuthenticatorDeregistrar owner;
    private final MirovelAuthenticator authenticator;

    public AuthenticationAction(AuthenticatorDeregistrar owner, UserProfile userProfile, MirovelAuthenticator authenticator, MirovelAuthenticationHandler handler){
        this.owner = owner;
        this.profile = userProfile;
        this.authenticator = authenticator;
        this.handler = handler;
    }

    @Override
    public final void run(){
        // Nothing is cleared or marked as done, so each run calls the continuation again with the
        // same profile, authenticator and handler.
        this.owner.continueDeregisterAuthenticator(this.profile, this.authenticator, this.handler);
    }
}
