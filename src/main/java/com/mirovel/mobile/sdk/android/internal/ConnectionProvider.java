/*
 * Dagger factory that builds a new BasicAuthHeaderFactory on every get call, passing in the
 * Base64Codec its provider supplies at that moment; create is the only entry point because the
 * constructor is private.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionProvider implements Factory<BasicAuthHeaderFactory> {

    private final Provider<Base64Codec> provider;

    private ConnectionProvider(Provider<Base64Codec> provider2) {
        this.provider = provider2;
    }

    public static ConnectionProvider create(Provider<Base64Codec> provider2) {
        return new ConnectionProvider(provider2);
    }

    @Override
    public final BasicAuthHeaderFactory get() {
        return new BasicAuthHeaderFactory(this.provider.get());
    }
}
