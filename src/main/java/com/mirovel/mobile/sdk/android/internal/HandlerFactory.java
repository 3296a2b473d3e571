/*
 * Dagger factory that builds a DeviceSecurityChecker from the current Context and
 * ReseedingSecureRandom.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandlerFactory implements Factory {

    private final Provider<Context> contextProvider;
    private final Provider<ReseedingSecureRandom> sourceProvider;

    private HandlerFactory(Provider<Context> contextProvider, Provider<ReseedingSecureRandom> sourceProvider) {
        this.contextProvider = contextProvider;
        this.sourceProvider = sourceProvider;
    }

    public static HandlerFactory create(Provider<Context> contextProvider, Provider<ReseedingSecureRandom> sourceProvider) {
        return new HandlerFactory(contextProvider, sourceProvider);
    }

    @Override
    public final Object get() {
        // Both providers are queried on every get, so each call yields a new checker; this factory
        // caches nothing.
        Context context = contextProvider.get();
        ReseedingSecureRandom source = sourceProvider.get();
        return new DeviceSecurityChecker(context, source);
    }
}
