/*
 * Dagger factory kept as one instance in a holder class, created on the first getInstance(). Each
 * get() constructs a new SingletonService, so the factory itself caches nothing.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class SingletonFactory7 implements Factory {

    static final class InstanceHolder {
        private static final SingletonFactory7 INSTANCE = new SingletonFactory7();
    }

    public static SingletonFactory7 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public final Object get() {
        return new SingletonService();
    }
}
