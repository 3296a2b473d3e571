/*
 * Supplies RegistrationConflictHandler for dependency injection from an IdGenerator provider and a
 * ClientRegistrar provider. create only stores the two providers. Every get call reads both
 * providers at that moment and builds a new handler, so this factory caches nothing.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationConflictHandlerFactory
    implements Factory<RegistrationConflictHandler> {

    private final Provider<IdGenerator> serviceProvider;
    private final Provider<ClientRegistrar> otherProvider;

    private RegistrationConflictHandlerFactory(Provider<IdGenerator> serviceProvider, Provider<ClientRegistrar> otherProvider) {
        this.serviceProvider = serviceProvider;
        this.otherProvider = otherProvider;
    }

    public static RegistrationConflictHandlerFactory create(Provider<IdGenerator> serviceProvider, Provider<ClientRegistrar> otherProvider) {
        return new RegistrationConflictHandlerFactory(serviceProvider, otherProvider);
    }

    public final RegistrationConflictHandler get() {
        return new RegistrationConflictHandler(serviceProvider.get(), otherProvider.get());
    }
}
