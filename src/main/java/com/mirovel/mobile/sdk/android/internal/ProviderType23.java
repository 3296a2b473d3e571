/*
 * Collects every stored UserProfile into a sorted set, reading synchronously from
 * UserProfileRepository2.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.Set;

import javax.inject.Inject;

import kotlin.collections.SetsKt;

public final class ProviderType23 {

    private final UserProfileRepository2 userProfileStore;

    @Inject
    public ProviderType23(final UserProfileRepository2 userProfileStore) {
        this.userProfileStore = userProfileStore;
    }

    public final Set<UserProfile> getProfileSet() {
        // Blocks the calling thread until all profiles have arrived. Any error returns an empty
        // set, so failure and having no profiles look the same. sortedSetOf uses natural ordering,
        // so UserProfile must be Comparable.
        return (Set) this.userProfileStore.getProfiles()
                .collectInto(SetsKt.sortedSetOf((UserProfile[]) new UserProfile[0]), UserProfileSetAccumulator.INSTANCE)
                .onErrorReturnItem(SetsKt.sortedSetOf((UserProfile[]) new UserProfile[0])).blockingGet();
    }
}
