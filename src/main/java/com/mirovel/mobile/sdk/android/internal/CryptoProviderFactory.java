/*
 * Dagger factory that returns a new PgpKeyParser on each get(), typed as Object; getInstance()
 * gives the one shared factory held by the nested class.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class CryptoProviderFactory implements Factory<Object> {

    static final class SdkBase {
        private static final CryptoProviderFactory INSTANCE = new CryptoProviderFactory();
    }

    public static CryptoProviderFactory getInstance() {
        return SdkBase.INSTANCE;
    }

    @Override
    public final Object get() {
        return new PgpKeyParser();
    }
}
