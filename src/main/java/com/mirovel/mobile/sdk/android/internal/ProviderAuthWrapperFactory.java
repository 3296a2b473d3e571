/*
 * Dagger factory that builds AuthHeaderInterceptor from a provided ProfileHolder.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderAuthWrapperFactory implements Factory<AuthHeaderInterceptor> {
    private final Provider<ProfileHolder> manager;

    private ProviderAuthWrapperFactory(Provider<ProfileHolder> profileHolderProvider){
        this.manager = profileHolderProvider;
    }

    public static ProviderAuthWrapperFactory create(Provider<ProfileHolder> profileHolderProvider) {
        return new ProviderAuthWrapperFactory(profileHolderProvider);
    }

    @Override
    public AuthHeaderInterceptor get() {
        // Each get creates a new interceptor around whatever ProfileHolder the provider returns at
        // that call.
        return new AuthHeaderInterceptor(this.manager.get());
    }
}
