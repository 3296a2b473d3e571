/*
 * Declares reactive profile storage: deleting one, several or all profiles, choosing the current
 * profile, checking existence by id, counting, and streaming all profiles or those matching a list
 * of ids.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Set;

public interface UserProfileRepository2 {
   Completable deleteProfile(UserProfile userProfile);

   Completable deleteAllProfiles();

   Completable setCurrentProfile(UserProfile userProfile);

   Single<Boolean> hasProfile(String profileId);

   Single<Integer> getProfileCount();

   Completable deleteProfiles(Set<UserProfile> profiles);

   Observable<UserProfile> getProfiles();

   Observable<UserProfile> getProfilesById(List<String> recentUsers);
}
