/*
 * Deferred action for Completable.fromAction that sets is_push_auth_enrolled to the bound flag on
 * the rows of one profile.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentValues;

import io.reactivex.rxjava3.functions.Action;

final class PushAuthEnrollAction implements Action {
    private final UserKeysContentStore keys;
    private final String profileId;
    private final boolean enrolled;

    public PushAuthEnrollAction(final UserKeysContentStore keys, final String profileId, final boolean enrolled) {
        this.keys = keys;
        this.profileId = profileId;
        this.enrolled = enrolled;
    }

    @Override
    public final void run() {
        // A null or empty ID throws, so the Completable fails. The row count returned by update is
        // ignored, so an unknown profile completes without error.
        if (StringUtils.isNullOrEmpty(this.profileId)) {
            throw new IllegalArgumentException("The UserProfile ID is null or empty");
        } else {
            final ContentValues contentValues = new ContentValues();
            contentValues.put("is_push_auth_enrolled", this.enrolled);
            final String[] selectionArgs = new String[] {this.profileId};
            this.keys.contentResolver.update(this.keys.uri, contentValues, "profile_id = ?", selectionArgs);
        }
    }
}
