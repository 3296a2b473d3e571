/*
 * A Dagger factory that builds a new HttpMessageMapper on each get() from three providers. It
 * queries each provider at that moment and caches nothing.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderSetFactory implements Factory<HttpMessageMapper> {

    private final Provider<JsonSerializer> profileProvider;
    private final Provider<ReseedingSecureRandom> storeProvider;
    private final Provider<RandomStringGenerator> handlerProvider;

    /**
     * The parameter names differ from the field names and from create's names; the generic types
     * decide the slot, and the assignments follow position.
     */
    private ProviderSetFactory(Provider<JsonSerializer> jsonSerializer, Provider<ReseedingSecureRandom> serializedNamesProvider, Provider<RandomStringGenerator> randomStringGeneratorProvider) {
        profileProvider = jsonSerializer;
        storeProvider = serializedNamesProvider;
        handlerProvider = randomStringGeneratorProvider;
    }

    /**
     * create's parameter names also do not match their types; for example, fieldNamesProvider
     * carries a ReseedingSecureRandom. It only forwards the providers in order.
     */
    public static ProviderSetFactory create(Provider<JsonSerializer> profileProvider, Provider<ReseedingSecureRandom> fieldNamesProvider, Provider<RandomStringGenerator> storeProvider) {
        return new ProviderSetFactory(profileProvider, fieldNamesProvider, storeProvider);
    }

    @Override
    public HttpMessageMapper get() {
        // profileProvider holds the JsonSerializer, storeProvider the ReseedingSecureRandom and
        // handlerProvider the RandomStringGenerator. Arguments are passed by position in that
        // order.
        return new HttpMessageMapper(profileProvider.get(), storeProvider.get(), handlerProvider.get());
    }
}
