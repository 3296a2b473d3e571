/*
 * Rx Action that writes each profile in the set as a row holding only its profile_id, in a single
 * bulkInsert call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentValues;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Action;

import java.util.Set;

final class InsertProfilesAction implements Action {
    private final ContentProviderProfileRepository repository;
    private final Set profiles;

    public InsertProfilesAction(final ContentProviderProfileRepository repository, final Set profiles) {
        this.repository = repository;
        this.profiles = profiles;
    }

    @Override
    public void run() {
        // Checked at run time, so a null or empty set makes the Completable fail with
        // IllegalArgumentException instead of doing nothing.
        if (this.profiles == null || this.profiles.isEmpty()) {
            throw new IllegalArgumentException("Provided set is null or empty");
        }
        // The array length matches the set size, and i fills indexes 0 to size-1; three profiles
        // fill slots 0, 1 and 2.
        final ContentValues[] contentValues = new ContentValues[this.profiles.size()];
        int i = 0;
        // The set is raw, so an element that is not a UserProfile throws ClassCastException during
        // this loop.
        for (final UserProfile userProfile : (Set<UserProfile>) this.profiles) {
            final ContentValues contentValue = new ContentValues();
            contentValue.put("profile_id", userProfile.getProfileId());
            contentValues[i] = contentValue;
            ++i;
        }
        // All rows go to the resolver in one bulkInsert call, not one insert per profile.
        this.repository.contentResolver.bulkInsert(this.repository.uri, contentValues);
    }
}
