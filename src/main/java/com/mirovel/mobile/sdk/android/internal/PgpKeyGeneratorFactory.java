package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class PgpKeyGeneratorFactory implements Factory {
    @Override
    public final Object get(){
        return new PgpKeyGenerator();
    }

    /**
     * One shared factory, created the first time it is requested. get() still returns a new
     * PgpKeyGenerator on every call.
     */
    public static PgpKeyGeneratorFactory getInstance(){
        return SingletonHolder.instance;
    }

    static final class SingletonHolder {
        private static final PgpKeyGeneratorFactory instance;

        static {
            PgpKeyGeneratorFactory factory = new PgpKeyGeneratorFactory();
            instance = factory;
        }
    }
}
