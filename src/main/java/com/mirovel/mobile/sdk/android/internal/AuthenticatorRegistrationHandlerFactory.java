/*
 * Supplies AuthenticatorRegistrationFlow objects to the dependency graph. create is the only way
 * to get a factory, and it only keeps the four providers. Their values are first obtained inside
 * get(), one call per provider per get(), and passed straight to the flow's constructor.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AuthenticatorRegistrationFlow on every get(). The fields
 * hold the UserProfileFetcher, AuthenticatorRegistrar, ClientRepository and
 * RegistrationErrorMapper3 providers. They are passed in that order.
 */
public final class AuthenticatorRegistrationHandlerFactory implements Factory {
    private final Provider<UserProfileFetcher> userProfileFetcherProvider;
    private final Provider<AuthenticatorRegistrar> authenticatorRegistrarProvider;
    private final Provider<ClientRepository> clientRepositoryProvider;
    private final Provider<RegistrationErrorMapper3> errorMapperProvider;

    /**
     * Private so that instances come only from create.
     */
    private AuthenticatorRegistrationHandlerFactory(
            Provider<UserProfileFetcher> userProfileFetcherProvider, Provider<AuthenticatorRegistrar> authenticatorRegistrarProvider, Provider<ClientRepository> clientRepositoryProvider,
            Provider<RegistrationErrorMapper3> errorMapperProvider
    ) {
        this.userProfileFetcherProvider = userProfileFetcherProvider;
        this.authenticatorRegistrarProvider = authenticatorRegistrarProvider;
        this.clientRepositoryProvider = clientRepositoryProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static AuthenticatorRegistrationHandlerFactory create(
            Provider<UserProfileFetcher> userProfileFetcherProvider, Provider<AuthenticatorRegistrar> authenticatorRegistrarProvider, Provider<ClientRepository> clientRepositoryProvider,
            Provider<RegistrationErrorMapper3> errorMapperProvider
    ) {
        return new AuthenticatorRegistrationHandlerFactory(userProfileFetcherProvider, authenticatorRegistrarProvider, clientRepositoryProvider, errorMapperProvider);
    }

    /**
     * Implements the raw Factory type, so get() returns Object and callers must cast the result to
     * AuthenticatorRegistrationFlow.
     */
    @Override
    public final Object get() {
        // Providers are called in field order; whether a call yields a shared or a new value
        // depends on how each provider is scoped.
        UserProfileFetcher userProfileFetcher = this.userProfileFetcherProvider.get();
        AuthenticatorRegistrar authenticatorRegistrar = this.authenticatorRegistrarProvider.get();
        ClientRepository clientRepository = this.clientRepositoryProvider.get();
        RegistrationErrorMapper3 registrationErrorMapper3 = this.errorMapperProvider.get();

        // No null checks are made, so whatever the providers return is handed on unchanged.
        return new AuthenticatorRegistrationFlow(userProfileFetcher, authenticatorRegistrar, clientRepository, registrationErrorMapper3);
    }

}
