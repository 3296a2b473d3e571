package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Combines each AuthToken with the profile captured at construction and defers to
 * ProfileUpdater.requestNewTokens. That method's SingleSource supplies the resulting
 * UserProfile.
 */
final class ProfileUpdateFunction implements Function<AuthToken, SingleSource<UserProfile>> {

    private final ProfileUpdater updater;
    private final UserProfile profile;

    public ProfileUpdateFunction(final ProfileUpdater updater, final UserProfile profile) {
        this.updater = updater;
        this.profile = profile;
    }

    @Override
    public final SingleSource<UserProfile> apply(final AuthToken authToken) {
        return ProfileUpdater.requestNewTokens(updater, profile, authToken);
    }
}
