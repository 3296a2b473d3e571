/*
 * Produces a UserProfile with a generated ID and passes it through the profile client's hasProfile
 * check.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class UserProfileRepository3 {
    final RandomStringGenerator storage;
    final UserProfileRepository2 profileClient;

    @Inject
    public UserProfileRepository3(RandomStringGenerator storage, UserProfileRepository2 profileClient){
        this.storage = storage;
        this.profileClient = profileClient;
    }

    public final Single<UserProfile> fetchUserProfile(){
        // retry(2) resubscribes at most twice after an error, giving three attempts in all. Each
        // attempt calls the Callable again, so a new ID is generated every time. subscribeOn
        // starts the work on the computation scheduler.
        return Single.fromCallable(new UserProfileCallable(this)).flatMap(new ProfileFlatMapFunction(this)).subscribeOn(Schedulers.computation()).retry(2);
    }
}
