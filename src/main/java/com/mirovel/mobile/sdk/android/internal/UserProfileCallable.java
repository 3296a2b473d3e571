/*
 * A Callable that builds a new UserProfile on each call, using a string from the repository's
 * RandomStringGenerator as the profile ID.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.concurrent.Callable;

final class UserProfileCallable implements Callable {
    private final UserProfileRepository3 owner;

    public UserProfileCallable(UserProfileRepository3 owner){
        this.owner = owner;
    }

    @Override
    public final Object call(){
        UserProfileRepository3 repository = this.owner;
        return new UserProfile(repository.storage.generateString(6));
    }
}
