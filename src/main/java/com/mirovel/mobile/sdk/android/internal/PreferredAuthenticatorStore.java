/*
 * Stores the preferred authenticator as a serialized object under one preference key and reads it
 * back as an Authenticator.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;

public final class PreferredAuthenticatorStore {
    private final PreferenceStorage storage;

    public PreferredAuthenticatorStore(PreferenceStorage preferenceStorage) {
        this.storage = preferenceStorage;
    }

    public final Completable setPreferredAuthenticator(Authenticator authenticator) {
        // The read and the write share the "preferredAuthenticator" key, so renaming it in one
        // place loses earlier values.
        return this.storage.putSerialized("preferredAuthenticator", authenticator);
    }

    public final Authenticator getPreferredAuthenticator() {
        // What comes back when nothing was stored depends on PreferenceStorage.getObject.
        return this.storage.getObject("preferredAuthenticator", Authenticator.class);
    }

    /**
     * clear2() takes no key, so this wipes the whole storage, not just the preferred authenticator.
     */
    public final Completable clearPreferredAuthenticator() {
        return this.storage.clear2();
    }
}
