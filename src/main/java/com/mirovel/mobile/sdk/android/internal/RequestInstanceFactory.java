/*
 * Dagger factory that creates a new DigestProvider on each get call; the factory is one shared
 * instance that the nested holder class sets up on first access.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class RequestInstanceFactory implements Factory<DigestProvider> {

    public static RequestInstanceFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public DigestProvider get() {
        return new DigestProvider();
    }

    static final class InstanceHolder {

        private static final RequestInstanceFactory INSTANCE = new RequestInstanceFactory();
    }
}
