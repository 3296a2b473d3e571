/*
 * Dagger factory that builds a new AesGcmEncryptor on each get(), feeding it the
 * DeviceCapabilities its provider yields at that moment. It caches nothing, so any sharing depends
 * on how the component scopes this factory.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFactory2 implements Factory<AesGcmEncryptor> {

    private final Provider<DeviceCapabilities> provider;

    private ProfileFactory2(final Provider<DeviceCapabilities> provider) {
        this.provider = provider;
    }

    public static ProfileFactory2 create(final Provider<DeviceCapabilities> provider) {
        return new ProfileFactory2(provider);
    }

    @Override
    public AesGcmEncryptor get() {
        DeviceCapabilities capabilities = provider.get();
        return new AesGcmEncryptor(capabilities);
    }
}
