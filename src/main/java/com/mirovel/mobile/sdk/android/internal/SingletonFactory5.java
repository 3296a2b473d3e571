/*
 * Stateless Dagger factory that returns a new EcCodec on each get(). Its one shared instance lives
 * in InstanceHolder, which the JVM initializes on the first getInstance call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class SingletonFactory5 implements Factory<EcCodec> {

    public static SingletonFactory5 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public EcCodec get() {
        return new EcCodec();
    }

    static final class InstanceHolder {

        private static final SingletonFactory5 INSTANCE = new SingletonFactory5();
    }

}
