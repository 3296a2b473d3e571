/*
 * Keeps key material and enrollment flags for each profile in rows reached through a
 * ContentResolver at the key URI from StorageUris. Public methods wrap synchronous query and write
 * code in Single.fromCallable or Completable.fromAction on Schedulers.io, so nothing touches the
 * resolver until subscription and thrown exceptions become error signals. Helper classes such as
 * EnrolledPgpKeysCallable and PushAuthEnrollAction carry the arguments and call back into the
 * package-private members here. Yes-or-no checks read a single count column, full loads read
 * PROFILE_COLUMNS by name, and writeKeys updates or inserts depending on whether a row exists.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import com.mirovel.mobile.sdk.android.internal.storage.db.StorageUris;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class UserKeysContentStore implements ProfileStore {
    /**
     * Package-private so that helper classes such as PushAuthEnrollAction can run their own
     * updates on the same resolver and URI.
     */
    final ContentResolver contentResolver;
    final Uri uri;

    public UserKeysContentStore(final ContentResolver contentResolver, final StorageUris storageUris) {
        this.contentResolver = contentResolver;
        // Fixed at construction; every query, update, insert and delete in this class targets this
        // URI.
        this.uri = storageUris.getPgpKeyUri();
    }

    /**
     * True when at least one row carries the ID. fromCallable runs the query again on each
     * subscription, so a resubscribed Single reads fresh data.
     */
    @Override
    public final Single<Boolean> isProfileRegistered(final String userProfileId) {
        return Single.fromCallable(new EnrolledPgpKeysCallable(this, userProfileId))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Counts the matching rows instead of loading them. With two rows for the ID the count column
     * holds 2 and the result is true; with none it holds 0 and the result is false.
     */
    final Boolean queryHasPgpKeys(final String userProfileId) throws Exception {
        if (StringUtils.isNullOrEmpty(userProfileId)) {
            throw new IllegalArgumentException("The UserProfile ID is null or empty");
        }
        final String[] selectionArgs = {userProfileId};
        final Cursor cursor = this.contentResolver.query(this.uri, COUNT_COLUMNS, "profile_id = ?", selectionArgs, null);
        // Holds the exception from the try block so that a failure in close is attached to it as
        // suppressed instead of replacing it; on success a close error propagates directly.
        Throwable primaryError = null;
        if (cursor == null) {
            throw new SQLException("Unable to query database, returned cursor is null");
        } else {
            try {
                // A count query returns one row even when nothing matches, so an empty cursor is
                // reported as a SQLException rather than as false.
                if (!cursor.moveToFirst()) {
                    throw new SQLException("Unable to check if profile has enrolled PGP keys");
                } else {
                    return cursor.getInt(0) > 0;
                }
            } catch (Throwable e) {
                primaryError = e;
                throw e;
            } finally {
                if(cursor != null) {
                    if(primaryError != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            primaryError.addSuppressed(closeError);
                        }
                    } else {
                        cursor.close();
                    }
                }
            }
        }
    }

    @Override
    public final Single<Boolean> hasProfile(final String userProfileId) {
        return Single.fromCallable(new ThrowingStringCallable(this, userProfileId))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Counts the profile's rows whose is_push_auth_enrolled is 1. The literal 1 is part of the
     * selection text, while the ID is passed as a bound argument. A profile that has rows but none
     * enrolled gives a count of 0 and false.
     */
    final Boolean queryPushEnrolled(final String userProfileId) throws Exception {
        if (StringUtils.isNullOrEmpty(userProfileId)) {
            throw new IllegalArgumentException("The UserProfile ID is null or empty");
        }
        final String[] selectionArgs = {userProfileId};
        final Cursor cursor = this.contentResolver.query(this.uri, COUNT_COLUMNS, "profile_id = ? AND " + "is_push_auth_enrolled" + " = " +
                "1", selectionArgs, null);
        Throwable primaryError = null;
        if (cursor == null) {
            throw new SQLException("Unable to query database, returned cursor is null");
        } else {
            try {
                if (!cursor.moveToFirst()) {
                    throw new SQLException("Unable to check if profile was enrolled for push");
                } else {
                    return cursor.getInt(0) > 0;
                }
            } catch (Throwable e) {
                primaryError = e;
                throw e;
            } finally {
                if(cursor != null) {
                    if(primaryError != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            primaryError.addSuppressed(closeError);
                        }
                    } else {
                        cursor.close();
                    }
                }
            }
        }
    }

    @Override
    public final Single<Boolean> isAuthenticated() {
        return Single.fromCallable(new ThrowingCallable(this))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Counts enrolled rows across all profiles, with no selection arguments. One enrolled profile
     * among several is enough for true.
     */
    final Boolean queryAnyPushEnrolled() throws Exception {
        final Cursor cursor = this.contentResolver.query(this.uri, COUNT_COLUMNS, "is_push_auth_enrolled" + " = 1", null, null);
        Throwable primaryError = null;
        if (cursor == null) {
            throw new SQLException("Unable to query database, returned cursor is null");
        } else {
            try {
                if (!cursor.moveToFirst()) {
                    throw new SQLException("Unable to check if any profile was enrolled for push");
                } else {
                    return cursor.getInt(0) > 0;
                }
            } catch (Throwable e) {
                primaryError = e;
                throw e;
            } finally {
                if(cursor != null) {
                    if(primaryError != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            primaryError.addSuppressed(closeError);
                        }
                    } else {
                        cursor.close();
                    }
                }
            }
        }
    }

    @Override
    public final Single<UserRegistrationData> loadProfile(final String userProfileId) {
        return Single.fromCallable(new LookupCallable(this, userProfileId))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Reads only the first matching row, so any further rows for the same ID are ignored, and
     * finding no row is an error rather than an empty result. password_version 0 reads back as
     * registered and any other value as not; is_push_auth_enrolled must be exactly 1 to read as
     * true.
     */
    final UserRegistrationData queryPgpKeys(final String userProfileId) throws Exception {
        if (StringUtils.isNullOrEmpty(userProfileId)) {
            throw new IllegalArgumentException("The UserProfile ID is null or empty");
        }
        final String[] selectionArgs = {userProfileId};
        final Cursor cursor = this.contentResolver.query(this.uri, PROFILE_COLUMNS, "profile_id = ?", selectionArgs, null);
        Throwable primaryError = null;
        if (cursor == null) {
            throw new SQLException("Unable to query database, returned cursor is null");
        } else {
            try {
                if (!cursor.moveToFirst()) {
                    throw new SQLException("Unable to find keys for the user");
                } else {
                    // Columns are looked up by name, and each name is in PROFILE_COLUMNS, so the
                    // order of the projection does not matter here.
                    final UserProfile userProfile = new UserProfile(cursor.getString(cursor.getColumnIndex("profile_id")));
                    final byte[] initialServerKey = cursor.getBlob(cursor.getColumnIndex("server_public_key"));
                    final byte[] privateKey = cursor.getBlob(cursor.getColumnIndex("user_private_key"));
                    final byte[] publicKey = cursor.getBlob(cursor.getColumnIndex("user_public_key"));
                    final AuthenticatorHandle authenticatorHandle = new AuthenticatorHandle(privateKey, publicKey);
                    final boolean isRegistered = cursor.getInt(cursor.getColumnIndex("password_version")) == 0;
                    final boolean isPushAuthEnrolled = cursor.getInt(cursor.getColumnIndex("is_push_auth_enrolled")) == 1;
                    return new UserRegistrationData(userProfile, initialServerKey, authenticatorHandle, isRegistered, isPushAuthEnrolled);
                }
            } catch (Throwable e) {
                primaryError = e;
                throw e;
            } finally {
                if(cursor != null) {
                    if(primaryError != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            primaryError.addSuppressed(closeError);
                        }
                    } else {
                        cursor.close();
                    }
                }
            }
        }
    }

    @Override
    public final Completable saveProfile(final UserRegistrationData userRegistrationData) {
        if (userRegistrationData == null) {
            return Completable.error(new IllegalArgumentException("The provided PGP keys are null"));
        } else {
            final UserProfile userProfile = userRegistrationData.getUserProfile();
            final String profileId = userProfile.getProfileId();
            final Single<Boolean> isProfileRegistered = Single.fromCallable(new EnrolledPgpKeysCallable(this, profileId))
                    .subscribeOn(Schedulers.io());
            return isProfileRegistered.flatMapCompletable(new DeregistrationFunction(this, userRegistrationData, profileId));
        }
    }

    @Override
    public final Completable unregisterProfile(final String userProfileId) {
        return Completable.fromAction(new FinishDeregistrationAction(this, userProfileId))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable clearAll() {
        return Completable.fromAction(new ClearStateAction(this))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable deleteProfile(final String userProfileId) {
        return Completable.fromAction(new PushAuthEnrollAction(this, userProfileId, true))
                .subscribeOn(Schedulers.io());
    }

    // Updates the existing row when the profile already has keys, otherwise inserts a new one
    static void writeKeys(final UserKeysContentStore store, final UserRegistrationData userRegistrationData,
                          final Boolean exists, final String userProfileId) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("profile_id", userRegistrationData.getUserProfile().getProfileId());
        contentValues.put("server_public_key", userRegistrationData.getBytes());
        contentValues.put("user_public_key", userRegistrationData.getAuthenticator().getPublicKey());
        contentValues.put("user_private_key", userRegistrationData.getAuthenticator().getPrivateKey());
        // password_version 0 marks a registered profile
        contentValues.put("password_version", Integer.valueOf(!userRegistrationData.isRegistered() ? 1 : 0));
        contentValues.put("is_push_auth_enrolled", Integer.valueOf(userRegistrationData.isPreferred() ? 1 : 0));
        // exists is unboxed here, so a null Boolean throws after the values are built but before
        // any write.
        if (exists) {
            final String[] selectionArgs = {userProfileId};
            // The selection matches on the userProfileId argument, while the written profile_id
            // comes from the data. If the two differ, the matched row's profile_id is changed.
            store.contentResolver.update(store.uri, contentValues, "profile_id = ?", selectionArgs);
            return;
        }
        store.contentResolver.insert(store.uri, contentValues);
    }

    /**
     * The argument order differs from writeKeys, with exists last here. The write waits for
     * subscription and then runs on an io thread.
     */
    static CompletableSource writeKeysCompletable(final UserKeysContentStore store, final UserRegistrationData userRegistrationData,
                                                  final String userProfileId, final Boolean exists) {
        return Completable.fromAction(() -> writeKeys(store, userRegistrationData, exists, userProfileId))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Removes every row for the ID; a null or empty ID throws before the resolver is called.
     */
    static void deleteKeys(final UserKeysContentStore store, final String userProfileId) {
        if (StringUtils.isNullOrEmpty(userProfileId)) {
            throw new IllegalArgumentException("The UserProfile ID is null or empty");
        }
        final String[] selectionArgs = {userProfileId};
        store.contentResolver.delete(store.uri, "profile_id = ?", selectionArgs);
    }

    /**
     * A null selection deletes every row at the URI, covering all profiles.
     */
    static void deleteAll(final UserKeysContentStore store) {
        store.contentResolver.delete(store.uri, null, null);
    }

    /**
     * Used only by queryPgpKeys, which reads each column by name.
     */
    private static final String[] PROFILE_COLUMNS = new String[]{"profile_id", "server_public_key", "user_public_key", "user_private_key",
            "password_version", "is_push_auth_enrolled"};
    /**
     * A single aggregate column aliased count, which the count queries read by position with
     * getInt(0).
     */
    private static final String[] COUNT_COLUMNS = new String[]{"count (*) as " + "count"};
}
