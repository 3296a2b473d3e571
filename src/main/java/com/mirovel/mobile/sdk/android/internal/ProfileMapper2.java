package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Adapts UserProfileRegistrationFetcher.deregisterProfile to an Rx Function by binding the fetcher, so
 * it can be used in map().
 */
final class ProfileMapper2 implements Function<UserProfile, ObservableSource<UserProfile>> {
    private final UserProfileRegistrationFetcher fetcher;

    public ProfileMapper2(UserProfileRegistrationFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public ObservableSource<UserProfile> apply(UserProfile profile) {
        return UserProfileRegistrationFetcher.deregisterProfile(fetcher, profile);
    }
}
