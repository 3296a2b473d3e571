/*
 * Dagger factory that returns a new InjectableHolder on every get call; the factory itself is a
 * single instance that the nested holder class creates on first use.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class InstanceFactory2 implements Factory<InjectableHolder> {

    public static InstanceFactory2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public InjectableHolder get() {
        return new InjectableHolder();
    }

    static final class InstanceHolder {

        private static final InstanceFactory2 INSTANCE = new InstanceFactory2();
    }
}
