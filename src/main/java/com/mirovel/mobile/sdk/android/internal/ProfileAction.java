/*
 * Wraps AuthenticatorDatabase.setPreferredAuthenticator as an RxJava Action, so the call is
 * deferred until RxJava runs the action.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runs setPreferredAuthenticator with the authenticator and profile captured when the action was built.
 */
final class ProfileAction implements Action {
    private final Authenticator request;
    private final UserProfile profile;
    private final AuthenticatorDatabase owner;

    public ProfileAction(AuthenticatorDatabase owner, Authenticator authenticator, UserProfile profile){
        this.owner = owner;
        this.request = authenticator;
        this.profile = profile;
    }

    @Override
    public final void run(){
        // Running the action again repeats the call with the same authenticator and profile. The
        // action keeps no state that would prevent this.
        this.owner.setPreferredAuthenticator(this.request, this.profile);
    }
}
