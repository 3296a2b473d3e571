/*
 * Stores authenticator records through a ContentResolver at one URI and exposes them as RxJava
 * sources. Each public method wraps a helper object in Completable.fromAction, Maybe.create or
 * Observable.create with subscribeOn(Schedulers.io()). As a result, nothing touches the resolver
 * until something subscribes, and the work then runs on the io scheduler. The static helpers take
 * the storage instance as a parameter and do the reads and writes, mapping Authenticator objects
 * to and from rows of four columns. Both queries return only rows whose enabled_flag is 1.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import com.mirovel.mobile.sdk.android.internal.storage.db.StorageUris;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public final class AuthenticatorDbStorage implements AuthenticatorRepository {

    /**
     * Projection for both queries. It names every column that readAuthenticator looks up, so each
     * getColumnIndex call there finds its column.
     */
    static final String[] columns = {"authenticator_id", "name", "type", "enabled_flag"};
    final ContentResolver contentResolver;

    /**
     * Resolved once in the constructor. Every insert, update, delete and query then runs against
     * this same URI.
     */
    final Uri uri;

    public AuthenticatorDbStorage(ContentResolver resolver, StorageUris storage) {
        contentResolver = resolver;
        uri = storage.getAuthenticatorUri();
    }

    @Override
    public final Completable clear() {
        return Completable.fromAction(new CleanupAction(this))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable delete(Authenticator authenticator) {
        return Completable.fromAction(new CompleteAuthenticationAction(this, authenticator))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable saveAll(List<Authenticator> authenticators) {
        return Completable.fromAction(new ItemsClearAction(this, authenticators))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public final Maybe<Authenticator> findById(String authenticationHandlerId) {
        return Maybe.create(new StoredPinMaybeSubscriber(this, authenticationHandlerId))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public final Observable<Authenticator> getAll() {
        return Observable.create(new ObservableEmitterSubscriber(this))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable flush() {
        return Completable.fromAction(new CompletionCallbackAction(this))
                .subscribeOn(Schedulers.io());
    }

    /**
     * The cursor must already sit on a row. Only an enabled_flag of exactly 1 maps to true, so a
     * stored 0, or any other value such as 2, gives false.
     */
    static Authenticator readAuthenticator(Cursor cursor) {
        String authenticatorId = cursor.getString(cursor.getColumnIndex("authenticator_id"));
        String name = cursor.getString(cursor.getColumnIndex("name"));
        int type = cursor.getInt(cursor.getColumnIndex("type"));
        boolean enabled = cursor.getInt(cursor.getColumnIndex("enabled_flag")) == 1;

        return new Authenticator(name, type, authenticatorId, enabled);
    }

    /**
     * Writes enabled as 1 or 0, the encoding that readAuthenticator and the enabled_flag = 1
     * filters expect.
     */
    private static ContentValues toContentValues(Authenticator authenticator) {
        ContentValues cv = new ContentValues(4);
        cv.put("authenticator_id", authenticator.getId());
        cv.put("name", authenticator.getName());
        cv.put("type", authenticator.getType());
        cv.put("enabled_flag", authenticator.isEnabled() ? 1 : 0);

        return cv;
    }

    /**
     * A null selection updates every row at the URI. The rows stay stored but drop out of both
     * queries, since each filters on enabled_flag = 1.
     */
    static void disableAllAuthenticators(AuthenticatorDbStorage storage) {
        ContentValues cv = new ContentValues();
        cv.put("enabled_flag", 0);
        storage.contentResolver.update(storage.uri, cv, null, null);
    }

    /**
     * A null selection deletes every row at the URI.
     */
    static void deleteAllAuthenticators(AuthenticatorDbStorage storage) {
        storage.contentResolver.delete(storage.uri, null, null);
    }

    static void insertAuthenticators(AuthenticatorDbStorage storage, List<Authenticator> authenticators) {
        // The array is sized to the list, so an empty list sends a zero-length array to
        // bulkInsert.
        ContentValues[] values = new ContentValues[authenticators.size()];
        int i = 0;
        for (Authenticator authenticator : authenticators) {
            values[i] = toContentValues(authenticator);
            i++;
        }
        storage.contentResolver.bulkInsert(storage.uri, values);
    }

    static void insertAuthenticator(AuthenticatorDbStorage storage, Authenticator authenticator) {
        ContentValues cv = toContentValues(authenticator);
        storage.contentResolver.insert(storage.uri, cv);
    }

    static void findEnabledAuthenticator(AuthenticatorDbStorage storage, String authenticatorId, MaybeEmitter<Authenticator> emitter) {
        String[] selectionArgs = {authenticatorId};
        // The id is bound through the ? placeholder rather than spliced into the SQL text.
        // try-with-resources closes the cursor on every exit and skips the close when the cursor
        // is null.
        try (Cursor cursor = storage.contentResolver.query(storage.uri, columns, "authenticator_id = ? AND enabled_flag = 1", selectionArgs, null)) {
            if (cursor == null) {
                emitter.onError(new SQLException("Unable to query database, returned cursor is null"));
                return;
            }
            // Only the first matching row is read, and with no match the Maybe completes empty.
            // The Maybe emitter ignores the onComplete that follows an onSuccess.
            if (cursor.moveToNext()) {
                emitter.onSuccess(readAuthenticator(cursor));
            }
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    static void emitEnabledAuthenticators(AuthenticatorDbStorage storage, ObservableEmitter<Authenticator> emitter) {
        // Rows arrive sorted by name descending, so "Zeta" is emitted before "Alpha". An empty
        // result emits only onComplete.
        try (Cursor cursor = storage.contentResolver.query(storage.uri, columns, "enabled_flag = 1", null, "name DESC")) {
            if (cursor == null) {
                emitter.onError(new SQLException("Unable to query database, returned cursor is null"));
                return;
            }
            while (cursor.moveToNext()) {
                emitter.onNext(readAuthenticator(cursor));
            }
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
