/*
 * Builds a new AppSignatureSource each time get() is called, drawing an AppSignaturesProvider and
 * a DigestCalculator from the two injected Providers at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheFactory2 implements Factory<AppSignatureSource> {
    private final Provider<AppSignaturesProvider> firstProvider;
    private final Provider<DigestCalculator> secondProvider;

    /**
     * The constructor is private, so the static create method is the only way to make an instance.
     */
    private CacheFactory2(final Provider<AppSignaturesProvider> firstProvider, final Provider<DigestCalculator> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static CacheFactory2 create(final Provider<AppSignaturesProvider> firstProvider, final Provider<DigestCalculator> secondProvider) {
        return new CacheFactory2(firstProvider, secondProvider);
    }

    @Override
    public AppSignatureSource get() {
        // Both providers are read inside get(), not in the constructor, so each build sees
        // whatever instances their bindings supply at that time.
        final AppSignaturesProvider appSignaturesProvider = this.firstProvider.get();
        final DigestCalculator signatureVerifier = this.secondProvider.get();
        return new AppSignatureSource(appSignaturesProvider, signatureVerifier);
    }
}
