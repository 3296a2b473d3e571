/*
 * Tests the SDK's storage through the Android ContentResolver, set up the way the SDK's start sets
 * it up. Before each test the authority is read from the manifest, StorageUris maps table URIs
 * under it, and ContentProviderInitializer registers the provider with a database key. The tests
 * then insert, query, delete and bulk-insert by the table URIs that StorageUris hands out.
 */
package com.mirovel.mobile.sdk.android.internal.storage.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.mirovel.mobile.sdk.android.internal.DatabaseAuthorityProvider;
import com.mirovel.mobile.sdk.android.internal.DefaultUriFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's storage as its start joins it: the manifest's authority, the URI mapper and the provider. */
@RunWith(RobolectricTestRunner.class)
public class MirovelContentProviderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();
    /**
     * Set in initialize, so each test reads table URIs under the same authority the provider was
     * registered with.
     */
    private StorageUris uris;

    @Before
    public void initialize() {
        DatabaseAuthorityProvider authority = new DatabaseAuthorityProvider(context);
        // The matcher starts with NO_MATCH as its root code, so only the table URIs StorageUris
        // adds to it are recognised.
        uris = new StorageUris(new UriMatcher(UriMatcher.NO_MATCH), new DefaultUriFactory(), authority);
        // Must run before any resolver call, or the authority would have no provider behind it.
        new ContentProviderInitializer(authority, uris).initializeProvider("database-key");
    }

    private static ContentValues profile(String profileId) {
        ContentValues values = new ContentValues();
        values.put("profile_id", profileId);
        return values;
    }

    /**
     * Counts every row of the table; try-with-resources closes the cursor even when the assertion
     * that follows fails.
     */
    private int count(Uri uri) {
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void insertQueryAndDeleteThroughTheContentResolver() {
        Uri row = resolver.insert(uris.getUserProfileUri(), profile("ABC123"));
        // The returned row URI is the table URI with "/" and the new row's id appended.
        assertTrue(row.toString().startsWith(uris.getUserProfileUri() + "/"));

        try (Cursor cursor = resolver.query(uris.getUserProfileUri(), new String[]{"profile_id"}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("ABC123", cursor.getString(0));
        }
        // The key row names the same profile_id, which ties it to the profile deleted below. Each
        // of the three key columns gets a one-byte value.
        ContentValues keys = profile("ABC123");
        for (String column : new String[]{"server_public_key", "user_public_key", "user_private_key"}) {
            keys.put(column, new byte[]{1});
        }
        resolver.insert(uris.getPgpKeyUri(), keys);
        // The delete reports exactly one row, the profile; the key row that goes with it is not
        // counted here.
        assertEquals(1, resolver.delete(uris.getUserProfileUri(), "profile_id = ?", new String[]{"ABC123"}));
        assertEquals(0, count(uris.getUserProfileUri()));
        // The profile's keys go with it.
        assertEquals(0, count(uris.getPgpKeyUri()));
    }

    @Test
    public void bulkInsertReplacesARowWithTheSameKey() {
        ContentValues first = new ContentValues();
        first.put("authenticator_id", "finger_print");
        first.put("name", "Fingerprint");
        ContentValues second = new ContentValues(first);
        second.put("name", "Renamed");

        // Both rows share authenticator_id, yet bulkInsert still counts 2. The second row replaces
        // the first rather than failing, as the single row read back below shows.
        assertEquals(2, resolver.bulkInsert(uris.getAuthenticatorUri(), new ContentValues[]{first, second}));

        try (Cursor cursor = resolver.query(uris.getAuthenticatorUri(), new String[]{"name"}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("Renamed", cursor.getString(0));
        }
    }

    @Test
    public void aUriOutsideTheTablesIsRefused() {
        try {
            // The table URI with a row id appended is not matched by StorageUris, so the provider
            // throws instead of returning a cursor; reaching fail() means it did not.
            resolver.query(Uri.withAppendedPath(uris.getUserProfileUri(), "1"), null, null, null, null);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}
