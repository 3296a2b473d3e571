/*
 * Wraps an Android SharedPreferences so that every value is stored as a JSON string of cipher
 * output. Writes go through EncryptedEditor, which turns each primitive into text, encrypts it
 * with InternalDataCipher and serializes the result with the JSON serializer. Reads parse that
 * JSON back into EncryptedKeyData2 and ask the cipher to decrypt it to the wanted type. A marker
 * entry, isSharedPreferencesFileEncrypted, flags encrypted contents; getAll skips it and
 * isPlainText checks for it. migrateToEncrypted re-encrypts existing values that do not parse as
 * encrypted JSON, then runs MarkEncryptedPrefsAction on the same editor.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.SharedPreferences;

import com.google.gson.JsonSyntaxException;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class EncryptedPreferenceStore implements SharedPreferences {
    private final SharedPreferences delegate;
    /**
     * Produces the payloads that the editor serializes to JSON, and decrypts parsed
     * EncryptedKeyData2 back into string, int, long, float or boolean values.
     */
    private final InternalDataCipher cipher;
    /**
     * Serializes and parses cipher payloads, and in isPlainValue also serves as the test of
     * whether a stored string is already encrypted.
     */
    private final JsonSerializer gson;

    public EncryptedPreferenceStore(final SharedPreferences delegate, final InternalDataCipher cipher, final JsonSerializer gson) {
        super();
        this.delegate = delegate;
        this.cipher = cipher;
        this.gson = gson;
    }

    @Override
    public final Map<String, ?> getAll() {
        // Builds a fresh map sized to the delegate's entry count. Every value is decrypted with
        // decryptString, so entries written with putInt or putBoolean also come back as strings
        // here.
        final Map<String, ?> all = this.delegate.getAll();
        final HashMap hashMap = new HashMap<>(all.size());

        for (final Map.Entry<String, ?> entry : all.entrySet()) {
            // The marker is left out, so callers never see it among the decrypted values.
            if (!entry.getKey().equals("isSharedPreferencesFileEncrypted")) {
                final EncryptedKeyData2 encryptedData = this.gson.fromJson(entry.getValue().toString(), EncryptedKeyData2.class);
                hashMap.put(entry.getKey(), this.cipher.decryptString(encryptedData));
            }
        }
        return hashMap;
    }

    @Override
    public final String getString(final String s, final String s2) {
        // Every value is stored as a string whatever its type, so each getter reads with getString
        // and a null default. A missing key returns the caller's default without touching the
        // cipher.
        final String string = this.delegate.getString(s, null);
        if (string == null) {
            return s2;
        }
        return this.cipher.decryptString(this.gson.fromJson(string, EncryptedKeyData2.class));
    }

    @Override
    public final Set<String> getStringSet(final String s, final Set<String> set) {
        // The editor's putStringSet throws as well, so no set is ever written that could be read
        // back.
        throw new UnsupportedOperationException("This class does not work with String Sets.");
    }

    @Override
    public final int getInt(final String s, final int n) {
        final String string = this.delegate.getString(s, null);
        if (string == null) {
            return n;
        }
        return this.cipher.decryptInt(this.gson.fromJson(string, EncryptedKeyData2.class));
    }

    @Override
    public final long getLong(final String s, final long n) {
        final String string = this.delegate.getString(s, null);
        if (string == null) {
            return n;
        }
        return this.cipher.decryptLong(this.gson.fromJson(string, EncryptedKeyData2.class));
    }

    @Override
    public final float getFloat(final String s, final float n) {
        final String string = this.delegate.getString(s, null);
        if (string == null) {
            return n;
        }
        return this.cipher.decryptFloat(this.gson.fromJson(string, EncryptedKeyData2.class));
    }

    @Override
    public final boolean getBoolean(final String s, final boolean b) {
        final String string = this.delegate.getString(s, null);
        if (string == null) {
            return b;
        }
        return this.cipher.decryptBoolean(this.gson.fromJson(string, EncryptedKeyData2.class));
    }

    @Override
    public final boolean contains(final String s) {
        // Checks the delegate directly, so this also returns true for the marker key.
        return this.delegate.contains(s);
    }

    @Override
    public final Editor edit() {
        // Each call opens a new delegate editor; the changes reach storage only through commit.
        return new EncryptedEditor();
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        // Listeners are registered on the delegate, so notifications come from it rather than from
        // this wrapper.
        this.delegate.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.delegate.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    private boolean hasEncryptionMarker() {
        // Only the marker's presence matters; its stored value is never decrypted here.
        return this.delegate.getString("isSharedPreferencesFileEncrypted", null) != null;
    }

    public final boolean isPlainText() {
        return !this.hasEncryptionMarker();
    }

    public final Completable migrateToEncrypted() {
        // One editor collects every re-encrypted entry and the marker, so all writes of the
        // migration go into the same pending batch.
        final EncryptedEditor encryptedEditor = this.new EncryptedEditor();
        // getAll runs when this method is called, not on subscription. Entries pass the marker
        // filter, become ValuePairs through MapEntryMapper, and only values that fail to parse as
        // encrypted JSON reach CompletableMapper. subscribeOn moves the iteration and the JSON
        // checks onto the io scheduler.
        return Observable.fromIterable((Set) this.delegate.getAll().entrySet())
                .filter(MapEntryPredicate.INSTANCE)
                .map(MapEntryMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .filter(new NonJsonEntryPredicate(this))
                .flatMapCompletable(new CompletableMapper(encryptedEditor))
                .andThen(Completable.fromAction(new MarkEncryptedPrefsAction(encryptedEditor)));
    }

    /**
     * Called by NonJsonEntryPredicate. It expects the pair's second element to be the stored
     * String value.
     */
    final boolean isPlainEntry(final ValuePair valuePair) throws Throwable {
        return this.isPlainValue((String) valuePair.getSecond());
    }

    private boolean isPlainValue(final String s) {
        // If parsing succeeds, the value is already encrypted JSON and the method returns false.
        // Only a JsonSyntaxException marks the value as plain; any other exception from fromJson
        // propagates.
        try {
            this.gson.fromJson(s, EncryptedKeyData2.class);
            return false;
        } catch (JsonSyntaxException ex) {
            return true;
        }
    }

    static boolean isNotMarkerEntry(final Map.Entry entry) {
        return !entry.getKey().equals("isSharedPreferencesFileEncrypted");
    }

    /**
     * Every put method stores a string. The value is turned into text, encrypted, serialized to
     * JSON and written with putString on the delegate editor captured at construction.
     */
    public final class EncryptedEditor implements SharedPreferences.Editor {
        private EncryptedPreferenceStore preferences;
        private SharedPreferences.Editor editor;

        public EncryptedEditor() {
            // Captures the outer store for cipher and serializer access and opens the delegate
            // editor once. All later calls on this instance write into that single editor.
            super(); this.preferences = EncryptedPreferenceStore.this; this.editor = EncryptedPreferenceStore.this.delegate.edit();
        }

        // Always stores true, regardless of the given value
        public final EncryptedEditor markAsEncrypted(final String s, final boolean b) {
            this.editor.putString(s, this.encrypt(Boolean.toString(true)));
            return this;
        }

        public final EncryptedEditor putEncrypted(final String s, final String s2) {
            this.editor.putString(s, this.encrypt(s2));
            return this;
        }

        @Override
        public final void apply() {
            // Only commit is allowed, so callers always get the synchronous boolean result of the
            // write.
            throw new UnsupportedOperationException("This class does not work with apply() method, use commit() instead.");
        }

        @Override
        public final boolean commit() {
            return this.editor.commit();
        }

        private String encrypt(final String s) throws RuntimeException {
            try {
                // The checked GeneralSecurityException is wrapped because Editor put methods
                // cannot declare it. A failed encrypt aborts the put, so that key is never added
                // to the editor.
                return this.preferences.gson.toJson(this.preferences.cipher.encrypt(s));
            } catch (final GeneralSecurityException cause) {
                throw new RuntimeException(cause);
            }
        }

        @Override
        public final SharedPreferences.Editor clear() {
            // Clears through the delegate editor, which also drops the marker once committed.
            this.editor.clear();
            return this;
        }

        @Override
        public final SharedPreferences.Editor remove(final String s) {
            this.editor.remove(s);
            return this;
        }

        @Override
        public final SharedPreferences.Editor putBoolean(final String s, final boolean b) {
            // Example: putBoolean(k, false) encrypts the text "false", and getBoolean later hands
            // the decrypted payload to decryptBoolean.
            this.editor.putString(s, this.encrypt(Boolean.toString(b)));
            return this;
        }

        @Override
        public final SharedPreferences.Editor putFloat(final String s, final float n) {
            this.editor.putString(s, this.encrypt(Float.toString(n)));
            return this;
        }

        @Override
        public final SharedPreferences.Editor putLong(final String s, final long n) {
            this.editor.putString(s, this.encrypt(Long.toString(n)));
            return this;
        }

        @Override
        public final SharedPreferences.Editor putInt(final String s, final int n) {
            this.editor.putString(s, this.encrypt(Integer.toString(n)));
            return this;
        }

        @Override
        public final SharedPreferences.Editor putStringSet(final String s, final Set set) {
            throw new UnsupportedOperationException("This class does not work with String Sets.");
        }

        @Override
        public final SharedPreferences.Editor putString(final String s, final String s2) {
            this.editor.putString(s, this.encrypt(s2));
            return this;
        }
    }
}
