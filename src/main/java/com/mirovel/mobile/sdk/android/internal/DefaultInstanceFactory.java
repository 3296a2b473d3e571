/*
 * A Dagger factory for AuthErrorMapper. create always returns the one shared factory, which the
 * holder class creates lazily, while get builds a new mapper on each call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class DefaultInstanceFactory implements Factory<AuthErrorMapper> {

    private static final class SingletonHolder {

        private static final DefaultInstanceFactory INSTANCE = new DefaultInstanceFactory();
    }

    public static DefaultInstanceFactory create() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public AuthErrorMapper get() {
        return new AuthErrorMapper();
    }
}
