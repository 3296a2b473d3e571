/*
 * Rx Action that, when run, deletes every row whose profile_id equals the given profile's id.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Action;

final class DeleteProfileAction implements Action {
    private final ContentProviderProfileRepository repository;
    private final UserProfile profile;

    public DeleteProfileAction(final ContentProviderProfileRepository repository, final UserProfile profile) {
        this.repository = repository;
        this.profile = profile;
    }

    @Override
    public void run() {
        // The null check happens at run time, so the IllegalArgumentException reaches the
        // subscriber of the Completable, not the code that built the action.
        if (this.profile == null) {
            throw new IllegalArgumentException("Provided UserProfile is null");
        }
        final String[] selectionArgs = {this.profile.getProfileId()};
        // When no row matches, nothing is deleted and no error is raised.
        this.repository.contentResolver.delete(this.repository.uri, "profile_id = ?", selectionArgs);
    }
}
