/*
 * An RxJava Action that, when run, asks AuthenticatorDatabase to delete the authenticators for the
 * profile captured at construction, so that the deletion can be chained into a reactive stream.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Action;

final class ProfileAction2 implements Action {
    private final AuthenticatorDatabase handler;
    private final UserProfile userProfile;

    public ProfileAction2(AuthenticatorDatabase mobileAuthService, UserProfile param) {
        handler = mobileAuthService;
        userProfile = param;
    }

    @Override
    public final void run() {
        handler.deleteAuthenticatorsForProfile(userProfile);
    }
}
