/*
 * Singleton that stores, under "previous_version", the version name that savePreviousVersion
 * writes, using the preference storage injected as "mirovelSdkVersionName".
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public final class PreviousVersionStore {
    private PreferenceStorage storage;

    @Inject
    public PreviousVersionStore(@Named("mirovelSdkVersionName") PreferenceStorage preferenceStorage) {
        this.storage = preferenceStorage;
    }

    public final Completable savePreviousVersion() {
        // Writes a fixed literal rather than a value passed in, so the stored version is always
        // the one built into this code.
        return this.storage.putString("previous_version", "11.3.0");
    }

    public final String getPreviousVersion() {
        // Returns an empty string until a version has been saved.
        return this.storage.getStringOrDefault("previous_version", "");
    }

    /**
     * clear2() takes no key, so this empties the whole storage, not only previous_version.
     */
    public final Completable clearPreviousVersion() {
        return this.storage.clear2();
    }
}
