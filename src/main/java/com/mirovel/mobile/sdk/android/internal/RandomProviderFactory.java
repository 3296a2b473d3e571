/*
 * A Dagger factory that wraps the ReseedingSecureRandom from its provider in a new
 * RandomStringGenerator.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandomProviderFactory implements Factory {
    private final Provider<ReseedingSecureRandom> secureRandomProvider;

    private RandomProviderFactory(Provider<ReseedingSecureRandom> secureRandomProvider2) {
        this.secureRandomProvider = secureRandomProvider2;
    }

    public static RandomProviderFactory create(Provider<ReseedingSecureRandom> secureRandomProvider2) {
        return new RandomProviderFactory(secureRandomProvider2);
    }

    /**
     * A new generator is built on every get call; it shares whatever random instance the provider
     * returns.
     */
    @Override
    public final Object get() {
        return new RandomStringGenerator(this.secureRandomProvider.get());
    }
}
