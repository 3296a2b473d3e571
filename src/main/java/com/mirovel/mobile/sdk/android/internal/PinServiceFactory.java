/*
 * Dagger factory that takes the PreferenceStorage its provider returns and wraps it in a new
 * PreviousVersionStore on every get(). Instances are built through create().
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinServiceFactory implements Factory {

    private final Provider<PreferenceStorage> provider;

    private PinServiceFactory(Provider<PreferenceStorage> provider) {
        this.provider = provider;
    }

    public static PinServiceFactory create(Provider<PreferenceStorage> provider) {
        return new PinServiceFactory(provider);
    }

    @Override
    public final Object get() {
        PreferenceStorage obj = this.provider.get();
        return new PreviousVersionStore(obj);
    }
}
