/*
 * Lets deleteAuthenticator for one authenticator and profile be handed to RxJava as an Action and
 * run later.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Action;

/**
 * Same captured values as ProfileAction, but it delegates to deleteAuthenticator instead of setPreferredAuthenticator.
 */
final class ProfileRequestAction implements Action {
    private final Authenticator request;
    private final UserProfile profile;
    private final AuthenticatorDatabase owner;

    public ProfileRequestAction(AuthenticatorDatabase owner, Authenticator authenticator, UserProfile profile){
        this.owner = owner;
        this.request = authenticator;
        this.profile = profile;
    }

    @Override
    public final void run(){
        // Nothing records that the action has run, so each run calls deleteAuthenticator again
        // with the same values.
        this.owner.deleteAuthenticator(this.request, this.profile);
    }
}
