/*
 * Dagger factory that creates a new PgpKeyGenerator on each get(). It is reached through one
 * factory instance, which the holder class builds when getInstance() first touches it.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class PgpKeyConfigFactory implements Factory {
    @Override
    public final Object get(){
        return new PgpKeyGenerator();
    }

    public static PgpKeyConfigFactory getInstance(){
        return SingletonHolder.instance;
    }

    static final class SingletonHolder {
        private static final PgpKeyConfigFactory instance;

        static {
            PgpKeyConfigFactory factory = new PgpKeyConfigFactory();
            instance = factory;
        }
    }
}
