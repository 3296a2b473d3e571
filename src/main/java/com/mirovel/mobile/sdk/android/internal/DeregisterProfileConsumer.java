/*
 * RxJava Consumer that, for each item it receives, runs UserProfileDeregistrar2.deregisterProfile
 * with the owner, profile and handler captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelDeregisterUserProfileHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Consumer;

final class DeregisterProfileConsumer implements Consumer {

    private final UserProfileDeregistrar2 owner;
    private final UserProfile profile;
    private final MirovelDeregisterUserProfileHandler handler;

    public DeregisterProfileConsumer(final UserProfileDeregistrar2 owner, final UserProfile profile, final MirovelDeregisterUserProfileHandler handler) {
        this.owner = owner;
        this.profile = profile;
        this.handler = handler;
    }

    @Override
    public void accept(final Object it) {
        UserProfileDeregistrar2.deregisterProfile(owner, profile, handler);
    }
}
