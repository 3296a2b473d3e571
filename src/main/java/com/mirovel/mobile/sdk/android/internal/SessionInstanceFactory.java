/*
 * Dagger factory whose get builds a new KeyManagerProvider every time; the factory itself is held
 * once by the nested holder class and created on first use.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class SessionInstanceFactory implements Factory<KeyManagerProvider> {

    public static SessionInstanceFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public KeyManagerProvider get() {
        return new KeyManagerProvider();
    }

    static final class InstanceHolder {

        private static final SessionInstanceFactory INSTANCE = new SessionInstanceFactory();
    }
}
