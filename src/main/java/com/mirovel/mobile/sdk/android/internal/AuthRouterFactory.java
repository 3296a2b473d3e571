/*
 * Dagger factory that builds an AccessManager from the SecurityFlags, CachedProfileFlag and
 * SessionRegistry providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRouterFactory implements Factory {

    private final Provider<SecurityFlags> first;
    private final Provider<CachedProfileFlag> second;
    private final Provider<SessionRegistry> third;

    private AuthRouterFactory(Provider<SecurityFlags> first, Provider<CachedProfileFlag> second, Provider<SessionRegistry> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The only way to obtain the factory, since the constructor is private.
     */
    public static AuthRouterFactory create(Provider<SecurityFlags> first, Provider<CachedProfileFlag> second, Provider<SessionRegistry> third) {
        return new AuthRouterFactory(first, second, third);
    }

    @Override
    public final Object get() {
        // Each get reads all three providers in that order and builds a new AccessManager; nothing
        // is cached here.
        return new AccessManager(first.get(), second.get(), third.get());
    }
}
