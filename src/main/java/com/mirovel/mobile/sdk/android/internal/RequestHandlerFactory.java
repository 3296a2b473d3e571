/*
 * Dagger factory that creates a new ProxyResponseInterceptor on each get(), built with the
 * JsonSerializer its provider yields at that moment. The private constructor leaves create as the
 * only way to build the factory.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestHandlerFactory implements Factory<ProxyResponseInterceptor> {

    private final Provider<JsonSerializer> provider;

    private RequestHandlerFactory(final Provider<JsonSerializer> provider) {
        this.provider = provider;
    }

    public static RequestHandlerFactory create(final Provider<JsonSerializer> serializer) {
        return new RequestHandlerFactory(serializer);
    }

    @Override
    public ProxyResponseInterceptor get() {
        JsonSerializer serializer = provider.get();
        return new ProxyResponseInterceptor(serializer);
    }
}
