/*
 * Dagger factory that builds a new ErrorTransformers on each get(), passing it the
 * RegistrationManager2 its provider currently supplies. The constructor is private, so the factory
 * is made only through create, and it holds no other state.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderWrapperFactory implements Factory<ErrorTransformers> {

    private final Provider<RegistrationManager2> provider;

    private ProviderWrapperFactory(final Provider<RegistrationManager2> provider) {
        this.provider = provider;
    }

    public static ProviderWrapperFactory create(final Provider<RegistrationManager2> provider) {
        return new ProviderWrapperFactory(provider);
    }

    @Override
    public ErrorTransformers get() {
        RegistrationManager2 registrationErrorMapper = provider.get();
        return new ErrorTransformers(registrationErrorMapper);
    }
}
