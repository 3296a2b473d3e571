/*
 * Dagger factory that builds a PushEnrollmentAuthenticator from a ClientRepository, a
 * SessionCoordinator and a PushEnrollmentErrorMapper. create() wraps the three providers. get()
 * queries each one and returns a new authenticator per call, passing the values in that same
 * order.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushEnrollmentHandlerFactory implements
        Factory<PushEnrollmentAuthenticator> {
    private final Provider<ClientRepository> clientRepositoryProvider;

    private final Provider<SessionCoordinator> sessionCoordinatorProvider;

    private final Provider<PushEnrollmentErrorMapper> errorMapperProvider;

    private PushEnrollmentHandlerFactory(
            Provider<ClientRepository> clientRepositoryProvider,
            Provider<SessionCoordinator> sessionCoordinatorProvider,
            Provider<PushEnrollmentErrorMapper> errorMapperProvider) {
        this.clientRepositoryProvider = clientRepositoryProvider;
        this.sessionCoordinatorProvider = sessionCoordinatorProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    /**
     * The providers are read here, so a provider that throws makes this get() fail while the
     * factory itself stays usable for later calls.
     */
    @Override
    public PushEnrollmentAuthenticator get() {
        return new PushEnrollmentAuthenticator(
                clientRepositoryProvider.get(),
                sessionCoordinatorProvider.get(),
                errorMapperProvider.get());
    }

    public static PushEnrollmentHandlerFactory create(
            Provider<ClientRepository> clientRepositoryProvider,
            Provider<SessionCoordinator> sessionCoordinatorProvider,
            Provider<PushEnrollmentErrorMapper> errorMapperProvider) {
        return new PushEnrollmentHandlerFactory(clientRepositoryProvider,
                sessionCoordinatorProvider, errorMapperProvider);
    }
}
