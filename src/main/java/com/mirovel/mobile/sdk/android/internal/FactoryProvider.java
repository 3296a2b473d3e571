/*
 * Stateless Dagger factory: create always returns the one holder instance, and each get call
 * builds a fresh LogoutErrorMapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class FactoryProvider implements Factory<LogoutErrorMapper> {

    public static FactoryProvider create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final LogoutErrorMapper get() {
        return new LogoutErrorMapper();
    }

    /**
     * The holder class defers creating INSTANCE until create first touches it.
     */
    static final class InstanceHolder {

        private static final FactoryProvider INSTANCE = new FactoryProvider();
    }
}
