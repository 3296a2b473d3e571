/*
 * Dagger factory that returns a new AuthenticatorDeregistrationErrorMapper on each get();
 * getInstance() always gives the same factory, created when the nested holder is first touched.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class AuthenticatorDeregistrationErrorFactory implements Factory<AuthenticatorDeregistrationErrorMapper> {
    public static AuthenticatorDeregistrationErrorFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public final AuthenticatorDeregistrationErrorMapper get() {
        return new AuthenticatorDeregistrationErrorMapper();
    }

    static final class SingletonHolder {
        private static final AuthenticatorDeregistrationErrorFactory INSTANCE = new AuthenticatorDeregistrationErrorFactory();
    }
}
