/*
 * Checks a newly built UserProfile against the profile client: hasProfile is queried with the
 * profile's ID, and its result is flatMapped through a UniqueProfileCheckFunction that holds the
 * same profile.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class ProfileFlatMapFunction implements Function {
    private final UserProfileRepository3 owner;

    public ProfileFlatMapFunction(UserProfileRepository3 owner){
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj){
        UserProfileRepository3 repository = this.owner;
        UserProfile profile = (UserProfile)obj;
        String profileId = profile.getProfileId();
        return repository.profileClient.hasProfile(profileId).flatMap(new UniqueProfileCheckFunction(profile));
    }
}
