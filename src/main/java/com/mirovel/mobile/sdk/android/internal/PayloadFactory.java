/*
 * A Dagger factory that builds a SaltStore from the PreferenceStorage taken from its provider.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayloadFactory implements Factory {
    private final Provider<PreferenceStorage> preferenceStorageProvider;

    private PayloadFactory(Provider<PreferenceStorage> preferenceStorageProvider2) {
        this.preferenceStorageProvider = preferenceStorageProvider2;
    }

    public static PayloadFactory create(Provider<PreferenceStorage> preferenceStorageProvider2) {
        return new PayloadFactory(preferenceStorageProvider2);
    }

    /**
     * Every get call builds a new SaltStore and asks the provider again; nothing is cached here.
     */
    @Override
    public final Object get() {
        return new SaltStore(this.preferenceStorageProvider.get());
    }
}
