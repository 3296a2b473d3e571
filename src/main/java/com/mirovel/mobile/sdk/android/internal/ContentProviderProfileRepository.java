/*
 * Stores user profiles as rows holding only a profile_id column, behind the ContentResolver URI
 * taken from StorageUris. Each public method wraps its work in an Observable, Completable or
 * Single subscribed on the io scheduler, so the resolver is not touched until someone subscribes.
 * The static helpers take the repository as a parameter and reach its package-private
 * contentResolver and uri fields. The count queries read column 0 of the first row. A null cursor
 * or an empty count result becomes an SQLException.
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
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Set;

public final class ContentProviderProfileRepository implements UserProfileRepository2 {

  static final String[] PROFILE_ID_PROJECTION = {"profile_id"};
  /**
   * One column aliased count, read at index 0 by both queryProfileCount and queryProfileExists.
   */
  private static final String[] COUNT_PROJECTION = {"count (*) as count"};
  final ContentResolver contentResolver;
  final Uri uri;

  public ContentProviderProfileRepository(ContentResolver contentResolver, final StorageUris storageUris) {
    this.contentResolver = contentResolver;
    // The URI is read once here, and every query, insert and delete uses this value.
    uri = storageUris.getUserProfileUri();
  }

  @Override
  public final Observable<UserProfile> getProfiles() {
    // Observable.create defers the cursor walk until subscription; each subscriber triggers its
    // own query.
    return Observable.create(new EmitterSubscriber2(this))
        .subscribeOn(Schedulers.io());
  }

  @Override
  public final Completable setCurrentProfile(final UserProfile userProfile) {
    return Completable.fromAction(new ProfileRemovalAction2(this, userProfile))
        .subscribeOn(Schedulers.io());
  }

  @Override
  public final Completable deleteProfiles(Set<UserProfile> userProfiles) {
    return Completable.fromAction(new InsertProfilesAction(this, userProfiles))
        .subscribeOn(Schedulers.io());
  }

  @Override
  public final Completable deleteProfile(final UserProfile userProfile) {
    return Completable.fromAction(new DeleteProfileAction(this, userProfile))
        .subscribeOn(Schedulers.io());
  }

  @Override
  public final Single<Integer> getProfileCount() {
    return Single.fromCallable(new UnwrappingCallable(this))
        .subscribeOn(Schedulers.io());
  }

  final Integer queryProfileCount() throws Exception {
    // Try-with-resources skips close() when the cursor is null, so the null check inside still
    // runs and reports its own error.
    try (Cursor cursor = contentResolver.query(uri, COUNT_PROJECTION, null, null, null)) {
      if (cursor != null) {
        // A cursor with no rows is treated as a failure rather than as a count of zero.
        if (cursor.moveToFirst()) {
          return cursor.getInt(0);
        }
        throw new SQLException("Unable to count stored user profiles");
      }
      throw new SQLException("Unable to query database, returned cursor is null");
    }
  }

  @Override
  public final Single<Boolean> hasProfile(final String profileId) {
    return Single.fromCallable(new StringCallable(this, profileId))
        .subscribeOn(Schedulers.io());
  }

  final Boolean queryProfileExists(final String profileId) throws Exception {
    final String[] selectionArgs = {profileId};
    // The id is bound as a selection argument, not concatenated into the clause. Any count above
    // zero gives true, so a count of 2 for the same id also returns true.
    try (Cursor cursor = contentResolver.query(uri, COUNT_PROJECTION, "profile_id = ?", selectionArgs, null)) {
      if (cursor != null) {
        if (cursor.moveToFirst()) {
          return cursor.getInt(0) > 0;
        }

        throw new SQLException("Unable to count stored user profiles");
      } else {
        throw new SQLException("Unable to query database, returned cursor is null");
      }
    }
  }

  @Override
  public final Completable deleteAllProfiles() {
    return Completable.fromAction(new CompletionAction4(this))
        .subscribeOn(Schedulers.io());
  }

  @Override
  public final Observable<UserProfile> getProfilesById(final List<String> profileIds) {
    // The filter runs after every stored row has been read, so the whole table is queried and then
    // narrowed in memory.
    return Observable.create(new EmitterSubscriber2(this))
        .subscribeOn(Schedulers.io())
        .filter(new ProfileFilterPredicate(profileIds));
  }

  /**
   * Returns true when the profile's id is absent from the list; with the list [a, b], profile c
   * gives true and profile a gives false.
   */
  static boolean passesFilter(final List list, final UserProfile userProfile) throws Throwable {
    return excludes(list, userProfile);
  }

  private static boolean excludes(final List<String> list, final UserProfile userProfile) {
    return !list.contains(userProfile.getProfileId());
  }

  static void insertProfile(final ContentProviderProfileRepository repository, final UserProfile userProfile) {
    final ContentValues contentValues = new ContentValues();
    contentValues.put("profile_id", userProfile.getProfileId());
    // Only profile_id is written; the row carries no other values.
    repository.contentResolver.insert(repository.uri, contentValues);
  }

  static void clearProfiles(final ContentProviderProfileRepository repository) {
    // A null selection matches every row, so this removes all stored profiles.
    repository.contentResolver.delete(repository.uri, null, null);
  }

  // Emits every stored profile; query and cursor failures are reported to the emitter
  static void emitProfiles(final ContentProviderProfileRepository repository, final ObservableEmitter<UserProfile> emitter) {
    // Rows come back sorted by profile_id descending, so profiles are emitted in descending string
    // order.
    try (Cursor cursor = repository.contentResolver.query(repository.uri, PROFILE_ID_PROJECTION, null, null, "profile_id DESC")) {
      if (cursor == null) {
        emitter.onError(new SQLException("Unable to query database, returned cursor is null"));
        return;
      }
      while (cursor.moveToNext()) {
        final String profileId = cursor.getString(cursor.getColumnIndex("profile_id"));
        emitter.onNext(new UserProfile(profileId));
      }
      // Completion is signalled only after the last row has been emitted.
      emitter.onComplete();
    } catch (final Exception e) {
      // Any exception from the query or cursor reads goes to the emitter instead of escaping to
      // the caller of the subscription.
      emitter.onError(e);
    }
  }

  /**
   * Lets the checked-exception method queryProfileExists be called from code that cannot declare
   * checked exceptions; the original throwable propagates unchanged.
   */
  static Boolean profileExists(final ContentProviderProfileRepository repository, final String profileId) {
    try {
      return repository.queryProfileExists(profileId);
    } catch (final Throwable throwable) {
      // sneakyThrow always throws, so this throw never runs; it only gives the compiler a path
      // that ends without a return value.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
    // The cast to T is erased at runtime, so no ClassCastException occurs and the original
    // throwable leaves as is.
    throw (T) throwable;
  }
}
