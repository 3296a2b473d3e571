/*
 * Stateless Dagger factory kept as one instance in a holder class, which the JVM initialises on
 * the first getInstance(). Each get() returns a new DefaultOptions.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ServiceFactory12 implements Factory {

    static final class InstanceHolder {
        private static final ServiceFactory12 INSTANCE = new ServiceFactory12();
    }

    public static ServiceFactory12 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public final Object get() {
        return new DefaultOptions();
    }
}
