/*
 * Declares asynchronous storage of user registration data, keyed by profile id. Writes and deletes
 * return Completables; loads and yes-or-no checks return Singles.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface ProfileStore {

    Completable deleteProfile(final String profileId);

    Single<UserRegistrationData> loadProfile(String profileId);

    Single<Boolean> isAuthenticated();

    /**
     * Takes no profile id and covers all stored data.
     */
    Completable clearAll();

    Single<Boolean> hasProfile(String profileId);

    Single<Boolean> isProfileRegistered(String profileId);

    Completable unregisterProfile(String profileId);

    Completable saveProfile(UserRegistrationData registrationData);

}
