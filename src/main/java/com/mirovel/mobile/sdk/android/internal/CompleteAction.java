/*
 * Rx Action that, when a Completable finishes, reports success for the bound profile to the
 * authentication callback, passing null as the callback's second argument.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Action;

final class CompleteAction implements Action
{
    private final AuthenticationFlow.AuthenticationCallback callback;

    private final UserProfile profile;

    @Override
    public final void run() {
        callback.onSuccess(profile, null);
    }

    public CompleteAction(AuthenticationFlow.AuthenticationCallback callback, UserProfile profile) {
        this.callback = callback;
        this.profile = profile;
    }
}
