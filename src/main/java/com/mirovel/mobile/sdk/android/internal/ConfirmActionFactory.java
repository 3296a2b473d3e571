/*
 * Dagger factory that pairs a DigestProvider and a HexCodecCore, each taken from its own provider,
 * into a DigestCalculator. Instances come only from the static create().
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new DigestCalculator from the current provider values; the argument order
 * follows its constructor.
 */
public final class ConfirmActionFactory implements Factory {

    /**
     * Supplies the first constructor argument of DigestCalculator.
     */
    private final Provider<DigestProvider> provider1;

    private final Provider<HexCodecCore> provider2;

    private ConfirmActionFactory(Provider<DigestProvider> provider1, Provider<HexCodecCore> provider2) {
        this.provider1 = provider1;
        this.provider2 = provider2;
    }

    public static ConfirmActionFactory create(Provider<DigestProvider> provider1, Provider<HexCodecCore> provider2) {
        return new ConfirmActionFactory(provider1, provider2);
    }

    @Override
    public final Object get() {
        // Whatever each provider returns at this moment is used, read in field order before
        // construction.
        DigestProvider obj = this.provider1.get();
        HexCodecCore obj2 = this.provider2.get();
        return new DigestCalculator(obj, obj2);
    }
}
