/*
 * Keeps links between authenticators and user profiles in one table reached through a
 * ContentResolver, and exposes reads and writes as RxJava sources. Each table row holds
 * authenticator_id, profile_id and an is_preferred flag stored as 1 or 0. Each public method hands
 * this instance to a small helper object and subscribes on the IO scheduler, so no resolver work
 * runs on the caller's thread or before subscription. The package-private methods do the actual
 * queries, updates and deletes and report results through the emitters they receive.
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
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public final class AuthenticatorDatabase implements UserDataStore2 {

  /**
   * Makes the provider return a single aggregated count column, which checkAuthenticatorRegistered
   * reads at index 0.
   */
  static final String[] COUNT_PROJECTION = {"count (*) as count"};
  final ContentResolver contentResolver;
  /**
   * Resolved once at construction, this is the target of every query, update, insert and delete
   * below.
   */
  final Uri tableUri;

  @Inject
  public AuthenticatorDatabase(final ContentResolver resolver, final StorageUris storageUris) {
    contentResolver = resolver;
    tableUri = storageUris.getUserProfileAuthenticatorUri();
  }

  @Override
  public Observable<ValuePair<String, String>> observeAttributes() {
    Observable<ValuePair<String, String>> observable = Observable.create(new EmitterSubscriber(this));
    // Observable.create runs its callback anew for each subscriber, and subscribeOn moves that
    // work onto the IO scheduler.
    return observable.subscribeOn(Schedulers.io());
  }

  @Override
  public Single<Boolean> isAuthenticatorRegistered(Authenticator authenticator, UserProfile userProfile) {
    return Single.create(new ProfileSingleSubscriber(this, authenticator, userProfile)).subscribeOn(Schedulers.io());
  }

  @Override
  public Maybe<String> findDeviceId(final UserProfile userProfile) {
    return Maybe.create(new ProfileMaybeOnSubscribe(this, userProfile)).subscribeOn(Schedulers.io());
  }

  @Override
  public Completable registerAuthenticator(final Authenticator authenticator, final UserProfile userProfile) {
    // Completable.fromAction runs the action only on subscription, and an exception it throws,
    // such as the argument checks below, is delivered as onError.
    return Completable.fromAction(new ProfileCompletionAction(this, authenticator, userProfile)).subscribeOn(Schedulers.io());
  }

  @Override
  public Completable clearPreferred(UserProfile userProfile) {
    return Completable.fromAction(new ProfileRemovalAction(this, userProfile)).subscribeOn(Schedulers.io());
  }

  @Override
  public Completable setPreferred(Authenticator authenticator, UserProfile userProfile) {
    return Completable.fromAction(new ProfileAction(this, authenticator, userProfile)).subscribeOn(Schedulers.io());
  }

  @Override
  public Completable storeAttributes(final ValuePair<String, String> profileAttributes) {
    return Completable.fromAction(new OwnerAction(this, profileAttributes)).subscribeOn(Schedulers.io());
  }

  @Override
  public Completable deregisterAuthenticator(final Authenticator authenticator, final UserProfile userProfile) {
    return Completable.fromAction(new ProfileRequestAction(this, authenticator, userProfile)).subscribeOn(Schedulers.io());
  }

  @Override
  public Completable deleteProfileData(UserProfile userProfile) {
    return Completable.fromAction(new ProfileAction2(this, userProfile)).subscribeOn(Schedulers.io());
  }

  @Override
  public Completable clearAll() {
    return Completable.fromAction(new RefreshActionRunner(this)).subscribeOn(Schedulers.io());
  }

  /**
   * Writes all three columns, with the flag as an integer: true gives is_preferred = 1 and false
   * gives 0. Insert passes false and setPreferredAuthenticator passes true.
   */
  static ContentValues buildContentValues(Authenticator authenticator, UserProfile userProfile, boolean isPreferred) {
    ContentValues values = new ContentValues();
    values.put("authenticator_id", authenticator.getId());
    values.put("profile_id", userProfile.getProfileId());
    values.put("is_preferred", isPreferred ? 1 : 0);
    return values;
  }

  /**
   * Sets every currently preferred row of the profile back to 0. The is_preferred = 1 condition
   * leaves the profile's other rows untouched.
   */
  void clearPreferredAuthenticator(final UserProfile userProfile) {
    if (userProfile == null) {
      throw new IllegalArgumentException("The UserProfile object can't be null");
    }
    final String[] selectionArgs = {userProfile.getProfileId()};
    final ContentValues values = new ContentValues(1);
    values.put("is_preferred", 0);
    contentResolver.update(tableUri, values, "profile_id = ? AND is_preferred = 1", selectionArgs);
  }

  /**
   * Removes every row for the profile, whatever authenticator it names.
   */
  void deleteAuthenticatorsForProfile(final UserProfile userProfile) {
    if (userProfile == null) {
      throw new IllegalArgumentException("The UserProfile object can't be null");
    }
    final String[] selectionArgs = {userProfile.getProfileId()};
    contentResolver.delete(tableUri, "profile_id = ?", selectionArgs);
  }

  // The pair holds the profile id as key and the authenticator id as value
  void deleteAuthenticatorPair(final ValuePair<String, String> profileAuthenticatorPair) {
    if (profileAuthenticatorPair == null) {
      throw new IllegalArgumentException("Pair of UserProfile and Authenticator is null");
    }
    if (profileAuthenticatorPair.getFirst() == null) {
      throw new IllegalArgumentException("The UserProfile ID is null or empty");
    }
    if (profileAuthenticatorPair.getSecond() == null) {
      throw new IllegalArgumentException("The MirovelAuthenticator ID is null or empty");
    }
    // Placeholder order matters: the pair's second element fills authenticator_id and its first
    // fills profile_id. Swapping them would match the wrong rows.
    final String[] selectionArgs = {profileAuthenticatorPair.getSecond(), profileAuthenticatorPair.getFirst()};
    contentResolver.delete(tableUri, "authenticator_id = ? AND profile_id = ?", selectionArgs);
  }

  /**
   * Reads all rows with no selection and emits each as a pair of profile id and authenticator id.
   * Try-with-resources closes the cursor, and any exception in the loop, including one thrown by
   * onNext, becomes onError.
   */
  void emitAuthenticators(final ObservableEmitter<ValuePair<String, String>> emitter) {
    try (Cursor cursor = contentResolver.query(tableUri, new String[]{"authenticator_id", "profile_id"}, null, null, null)) {
      if (cursor == null) {
        emitter.onError(new SQLException("Unable to query database, returned cursor is null"));
        return;
      }
      while (cursor.moveToNext()) {
        // Columns are looked up by name, so the order of the projection array does not affect
        // which value lands in which pair slot.
        final String profileId = cursor.getString(cursor.getColumnIndex("profile_id"));
        final String authenticatorId = cursor.getString(cursor.getColumnIndex("authenticator_id"));
        emitter.onNext(new ValuePair<>(profileId, authenticatorId));
      }
      // Completion comes only after the loop, so an empty table completes without emitting any
      // item.
      emitter.onComplete();
    } catch (final Exception e) {
      emitter.onError(e);
    }
  }

  /**
   * A null selection deletes every row in the table, across all profiles.
   */
  void deleteAll() {
    contentResolver.delete(tableUri, null, null);
  }

  void checkAuthenticatorRegistered(final Authenticator authenticator, final UserProfile userProfile,
                                    final SingleEmitter<Boolean> emitter) {
    // These checks run outside the try block, so their exceptions reach the caller rather than the
    // emitter.
    if (authenticator == null) {
      throw new IllegalArgumentException("The MirovelAuthenticator object can't be null");
    }
    if (authenticator.getId() == null) {
      throw new IllegalArgumentException("The MirovelAuthenticator ID is null or empty");
    }
    if (userProfile == null) {
      throw new IllegalArgumentException("The UserProfile object can't be null");
    }
    final String[] selectionArgs = {authenticator.getId(), userProfile.getProfileId()};
    try (Cursor cursor = contentResolver.query(tableUri, COUNT_PROJECTION, "authenticator_id = ? AND profile_id = ?",
        selectionArgs, null)) {
      if (cursor == null) {
        emitter.onError(new SQLException("Unable to query database, returned cursor is null"));
      } else if (cursor.moveToNext()) {
        // Any positive count yields true. For example, two matching rows give a count of 2 and
        // still true, and a count of 0 gives false.
        emitter.onSuccess(cursor.getInt(0) > 0);
      } else {
        emitter.onSuccess(Boolean.FALSE);
      }
    } catch (final Exception e) {
      emitter.onError(e);
    }
  }

  /**
   * Delivers Maybe semantics. The first flagged row's authenticator id is emitted as success, and
   * no flagged row gives an empty completion. If several rows carry the flag, only the first in
   * cursor order is used.
   */
  void findPreferredAuthenticatorId(final UserProfile userProfile, final MaybeEmitter<String> emitter) {
    if (userProfile == null) {
      throw new IllegalArgumentException("The UserProfile object can't be null");
    }
    final String[] selectionArgs = {userProfile.getProfileId()};
    try (Cursor cursor = contentResolver.query(tableUri, new String[]{"authenticator_id"},
        "profile_id = ? AND is_preferred = 1", selectionArgs, null)) {
      if (cursor == null) {
        emitter.onError(new SQLException("Unable to query database, returned cursor is null"));
      } else if (cursor.moveToNext()) {
        emitter.onSuccess(cursor.getString(0));
      } else {
        emitter.onComplete();
      }
    } catch (final Exception e) {
      emitter.onError(e);
    }
  }

  /**
   * Updates only the row for this authenticator and profile, rewriting all three columns with
   * is_preferred = 1. Other rows of the profile are left as they are, and if no row matches,
   * nothing changes and nothing is inserted.
   */
  void setPreferredAuthenticator(final Authenticator authenticator, final UserProfile userProfile) {
    if (authenticator == null) {
      throw new IllegalArgumentException("The MirovelAuthenticator object can't be null");
    }
    if (authenticator.getId() == null) {
      throw new IllegalArgumentException("The MirovelAuthenticator ID is null or empty");
    }
    if (userProfile == null) {
      throw new IllegalArgumentException("The UserProfile object can't be null");
    }
    final String[] selectionArgs = {authenticator.getId(), userProfile.getProfileId()};
    final ContentValues values = buildContentValues(authenticator, userProfile, true);
    contentResolver.update(tableUri, values, "authenticator_id = ? AND profile_id = ?", selectionArgs);
  }

  /**
   * Deletes only rows that match both the authenticator id and the profile id.
   */
  void deleteAuthenticator(final Authenticator authenticator, final UserProfile userProfile) {
    if (authenticator == null) {
      throw new IllegalArgumentException("The MirovelAuthenticator object can't be null");
    }
    if (authenticator.getId() == null) {
      throw new IllegalArgumentException("The MirovelAuthenticator ID is null or empty");
    }
    if (userProfile == null) {
      throw new IllegalArgumentException("The UserProfile object can't be null");
    }
    final String[] selectionArgs = {authenticator.getId(), userProfile.getProfileId()};
    contentResolver.delete(tableUri, "authenticator_id = ? AND profile_id = ?", selectionArgs);
  }

  /**
   * A new link always starts non-preferred. The insert result is not checked, so whether a repeat
   * insert for the same pair is rejected depends on the provider behind tableUri.
   */
  void insertAuthenticator(final Authenticator authenticator, final UserProfile userProfile) {
    if (authenticator == null) {
      throw new IllegalArgumentException("The MirovelAuthenticator object can't be null");
    }
    if (authenticator.getId() == null) {
      throw new IllegalArgumentException("The MirovelAuthenticator ID is null or empty");
    }
    if (userProfile == null) {
      throw new IllegalArgumentException("The UserProfile object can't be null");
    }
    final ContentValues values = buildContentValues(authenticator, userProfile, false);
    contentResolver.insert(tableUri, values);
  }
}
