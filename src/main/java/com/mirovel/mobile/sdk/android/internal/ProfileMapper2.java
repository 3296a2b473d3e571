package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

/**
 * Adapts UserProfileRegistrationFetcher.profileMapper to an Rx Function by binding the fetcher, so
 * it can be used in map().
 */
final class ProfileMapper2 implements Function<UserProfile, UserProfileRegistrationFetcher.Profile> {
    private final UserProfileRegistrationFetcher fetcher;

    public ProfileMapper2(UserProfileRegistrationFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public UserProfileRegistrationFetcher.Profile apply(UserProfile profile) {
        return UserProfileRegistrationFetcher.profileMapper(fetcher, profile);
    }
}
