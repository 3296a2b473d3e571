/*
 * Dagger factory that builds a new SessionConfig.UserProfileProvider on each get(), wrapping the
 * UserProfileHolder that the injected provider returns at that call. Instances come only from
 * create, since the constructor is private.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionFactory implements Factory<SessionConfig.UserProfileProvider> {
    private final Provider<UserProfileHolder> provider;

    private ActionFactory(final Provider<UserProfileHolder> provider) {
        this.provider = provider;
    }

    public SessionConfig.UserProfileProvider get() {
        return new SessionConfig.UserProfileProvider(provider.get());
    }

    public static ActionFactory create(final Provider<UserProfileHolder> provider) {
        return new ActionFactory(provider);
    }
}
