/*
 * Keeps per-install secrets in the "securitySettings" shared preferences. getSalt and
 * getSecondaryDeviceKey read a stored value on the io scheduler and fall back to generating one on
 * the computation scheduler. Any failure becomes a DataStorageAccessError. Static helpers perform
 * the synchronous preference writes, the wipe and the key encoding.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.SharedPreferences;
import android.util.Log;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class SecuritySettingsStorage {
    final Base64Codec codec;
    final SharedPreferences preferences;
    private final ReseedingSecureRandom randomSource;

    @Inject
    public SecuritySettingsStorage(SharedPreferencesProvider sharedPreferencesProvider, ReseedingSecureRandom reseedingSecureRandom, Base64Codec base64Codec, EmptyInjectable emptyInjectable) {
        // Opened once here, so every method works on the same preferences file.
        this.preferences = sharedPreferencesProvider.openPreferences("securitySettings");
        this.randomSource = reseedingSecureRandom;
        this.codec = base64Codec;
    }

    /**
     * Returns null for a missing key, so Maybe.fromCallable completes empty and the generating
     * branch runs instead.
     */
    final char[] readChars(String key) throws Exception {
        String string = this.preferences.getString(key, null);
        if (string == null) {
            return null;
        }
        return string.toCharArray();
    }

    final byte[] generateRandomKey() {
        // Each key holds 20 random bytes.
        return this.randomSource.nextBytes(20);
    }

    // Reads the stored value, or generates and stores a new random one when it is missing.
    public final Single<char[]> getSalt() {
        // The fallback runs only when the Maybe is empty. It computes a value, passes it with the
        // "salt" key to DeleteProfileFunction, and converts the result to char[].
        return Maybe.fromCallable(new ExecutingCallable(this, "salt")).subscribeOn(Schedulers.io()).switchIfEmpty(Single.fromCallable(new ClientInfoCallable(this)).subscribeOn(Schedulers.computation()).flatMap(new DeleteProfileFunction(this, "salt")).map(StringToCharArrayFunction.INSTANCE)).onErrorResumeNext(new ErrorWrapperFunction(this));
    }

    public final Single<char[]> getSecondaryDeviceKey() {
        // Same pipeline as getSalt but under "deviceKey2". Failures are wrapped by ErrorWrapper
        // instead of ErrorWrapperFunction.
        return Maybe.fromCallable(new ExecutingCallable(this, "deviceKey2")).subscribeOn(Schedulers.io()).switchIfEmpty(Single.fromCallable(new ClientInfoCallable(this)).subscribeOn(Schedulers.computation()).flatMap(new DeleteProfileFunction(this, "deviceKey2")).map(StringToCharArrayFunction.INSTANCE)).onErrorResumeNext(new ErrorWrapper(this));
    }

    @Deprecated
    public final byte[] getLegacyDeviceKey() {
        try {
            // A missing key reads as "", which takes the empty-array branch below.
            String string = this.preferences.getString("deviceKey", "");
            if (StringUtils.isNotEmpty(string)) {
                return this.codec.decodeStandard(string);
            }
            return new byte[0];
        } catch (IllegalArgumentException e) {
            Log.e("SecuritySettingsStorage", "Can not decode device key", e);
            return new byte[0];
        }
    }

    public final Completable clear() {
        // The action runs on the io scheduler because it touches the preference file.
        return Completable.fromAction(new SessionSetupAction(this)).subscribeOn(Schedulers.io());
    }

    static String generateEncodedKey(SecuritySettingsStorage storage) {
        byte[] bytes = storage.generateRandomKey();
        // Standard Base64 of 20 bytes is 28 characters: 7 groups of 4, with one padding '='.
        return storage.codec.encodeStandard(bytes);
    }

    static void clearPreferences(SecuritySettingsStorage storage) {
        // commit() writes synchronously, so the file is empty before this returns; its boolean
        // result is ignored.
        storage.preferences.edit().clear().commit();
    }

    static void storeValue(SecuritySettingsStorage storage, String key, String value) {
        // Synchronous commit means the value is on disk before the surrounding stream moves on.
        storage.preferences.edit().putString(key, value).commit();
    }
}
