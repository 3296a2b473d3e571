package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

/**
 * Pairs the bound profile with each Boolean emitted upstream and returns the result of
 * UserProfileDeregistrar.hasValidRefreshTokenIfStored.
 */
final class AuthResultMapper implements Function {

    private final UserProfileDeregistrar owner;
    private final UserProfile profile;

    public AuthResultMapper(UserProfileDeregistrar owner, UserProfile profile) {
        this.owner = owner;
        this.profile = profile;
    }

    @Override
    public final Object apply(Object p1) {
        return UserProfileDeregistrar.hasValidRefreshTokenIfStored(this.owner, this.profile, (Boolean) p1);
    }
}
