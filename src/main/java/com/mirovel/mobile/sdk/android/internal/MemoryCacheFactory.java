/*
 * Dagger factory that builds a new ProtectedResponseInterceptor on every get call around the
 * MessageExchangeInterceptor its provider supplies at that moment; create is the only entry point
 * because the constructor is private.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryCacheFactory implements Factory<ProtectedResponseInterceptor> {

    private final Provider<MessageExchangeInterceptor> provider;

    private MemoryCacheFactory(Provider<MessageExchangeInterceptor> provider) {
        this.provider = provider;
    }

    public static MemoryCacheFactory create(Provider<MessageExchangeInterceptor> provider2) {
        return new MemoryCacheFactory(provider2);
    }

    @Override
    public final ProtectedResponseInterceptor get() {
        return new ProtectedResponseInterceptor(this.provider.get());
    }
}
