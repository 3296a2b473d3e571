/*
 * Dagger factory that builds a new JwtSigner on each get() from a GsonSerializer and a Base64Codec
 * taken from its two providers. The field called provider holds the serializer provider, and the
 * field called factory holds the codec provider.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderPairFactory implements Factory<JwtSigner> {

    private final Provider<GsonSerializer> provider;
    private final Provider<Base64Codec> factory;

    private ProviderPairFactory(final Provider<GsonSerializer> gson, final Provider<Base64Codec> base64) {
        this.provider = gson;
        this.factory = base64;
    }

    public static ProviderPairFactory create(final Provider<GsonSerializer> provider, final Provider<Base64Codec> factory) {
        return new ProviderPairFactory(provider, factory);
    }

    @Override
    public JwtSigner get() {
        GsonSerializer gson = provider.get();
        Base64Codec dataCodec = factory.get();
        return new JwtSigner(gson, dataCodec);
    }
}
