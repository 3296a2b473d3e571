/*
 * A Dagger factory that builds a new AesCipher on every get. It implements the raw Factory type,
 * so get returns the cipher typed as Object.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushHandlerFactory implements Factory {
    /**
     * The three fields are read in AesCipher's argument order: random source, DigestCalculator,
     * then HexCodecCore.
     */
    private final Provider<ReseedingSecureRandom> firstProvider;
    private final Provider<DigestCalculator> secondProvider;
    private final Provider<HexCodecCore> thirdProvider;

    private PushHandlerFactory(Provider<ReseedingSecureRandom> provider, Provider<DigestCalculator> provider2, Provider<HexCodecCore> provider3){
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public static PushHandlerFactory create(Provider<ReseedingSecureRandom> provider, Provider<DigestCalculator> provider2, Provider<HexCodecCore> provider3){
        return new PushHandlerFactory(provider, provider2, provider3);
    }

    @Override
    public final Object get(){
        ReseedingSecureRandom random = this.firstProvider.get();
        DigestCalculator encodingProvider = this.secondProvider.get();
        HexCodecCore hexCodecCore = this.thirdProvider.get();
        // A fresh cipher is made on each call, and the providers are asked again each time.
        return new AesCipher(random, encodingProvider, hexCodecCore);
    }
}
