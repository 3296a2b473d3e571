/*
 * A Dagger factory with a single shared instance, held in a lazily loaded holder, that builds a
 * new AuthErrorMapper2 on each get call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class SingletonFactory2 implements Factory {

    static final class Holder {
        private static final SingletonFactory2 INSTANCE = new SingletonFactory2();
    }

    @Override
    public final Object get() {
        return new AuthErrorMapper2();
    }

    public static SingletonFactory2 create() {
        return Holder.INSTANCE;
    }
}
