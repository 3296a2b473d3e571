/*
 * Dagger factory for KeyCipher. It holds providers for the PIN, salt store, Base64 codec, password
 * key deriver and reseeding random source.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestHandlerFactory2 implements Factory {

    private final Provider<Base64Codec> base64Codec;

    private final Provider<PasswordKeyDeriver> passwordKeyDeriver;

    private final Provider<PinProvider> pinProvider;

    private final Provider<ReseedingSecureRandom> reseedingSecureRandom;

    private final Provider<SaltStore> saltStore;

    /**
     * Private, so instances come only from create. The parameter order here matches the order of
     * KeyCipher's constructor arguments, not the order of the fields.
     */
    private RequestHandlerFactory2(Provider<PinProvider> pinProvider, Provider<SaltStore> saltStore, Provider<Base64Codec> base64Codec, Provider<PasswordKeyDeriver> passwordKeyDeriver, Provider<ReseedingSecureRandom> reseedingSecureRandom) {
        this.pinProvider = pinProvider;
        this.saltStore = saltStore;
        this.base64Codec = base64Codec;
        this.passwordKeyDeriver = passwordKeyDeriver;
        this.reseedingSecureRandom = reseedingSecureRandom;
    }

    @Override
    public final Object get() {
        // Each call resolves all five providers again and builds a new KeyCipher, so any sharing
        // of the parts depends on how the providers are scoped.
        return new KeyCipher(this.pinProvider.get(), this.saltStore.get(), this.base64Codec.get(), this.passwordKeyDeriver.get(), this.reseedingSecureRandom.get());
    }

    /**
     * Every parameter is a Provider with a distinct type argument, so passing them in the wrong
     * order fails to compile.
     */
    public static RequestHandlerFactory2 create(Provider<PinProvider> pinProvider, Provider<SaltStore> saltStore, Provider<Base64Codec> base64Codec, Provider<PasswordKeyDeriver> passwordKeyDeriver, Provider<ReseedingSecureRandom> reseedingSecureRandom) {
        return new RequestHandlerFactory2(pinProvider, saltStore, base64Codec, passwordKeyDeriver, reseedingSecureRandom);
    }
}
