package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class NoArgFactory implements Factory<AuthenticatorDeregistrationErrorMapper> {
    public static NoArgFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public final AuthenticatorDeregistrationErrorMapper get() {
        return new AuthenticatorDeregistrationErrorMapper();
    }

    /**
     * The holder defers creating the instance until it is first used. JVM class initialisation
     * makes that creation happen once, even across threads.
     */
    static final class SingletonHolder {
        private static final NoArgFactory INSTANCE = new NoArgFactory();
    }
}
