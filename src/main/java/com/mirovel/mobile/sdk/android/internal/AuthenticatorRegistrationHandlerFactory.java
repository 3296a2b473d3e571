package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AuthenticatorRegistrationFlow on every get(). The fields
 * logger, tokenStore, repository and clock hold the UserProfileFetcher, AuthenticatorRegistrar,
 * ClientRepository and RegistrationErrorMapper3 providers. They are passed in that order.
 */
public final class AuthenticatorRegistrationHandlerFactory implements Factory {
    private final Provider<UserProfileFetcher> logger;
    private final Provider<AuthenticatorRegistrar> tokenStore;
    private final Provider<ClientRepository> repository;
    private final Provider<RegistrationErrorMapper3> clock;

    private AuthenticatorRegistrationHandlerFactory(
            Provider<UserProfileFetcher> logger, Provider<AuthenticatorRegistrar> tokenStore, Provider<ClientRepository> repository,
            Provider<RegistrationErrorMapper3> clock
    ) {
        this.logger = logger;
        this.tokenStore = tokenStore;
        this.repository = repository;
        this.clock = clock;
    }

    public static AuthenticatorRegistrationHandlerFactory create(
            Provider<UserProfileFetcher> logger, Provider<AuthenticatorRegistrar> tokenStore, Provider<ClientRepository> repository,
            Provider<RegistrationErrorMapper3> clock
    ) {
        return new AuthenticatorRegistrationHandlerFactory(logger, tokenStore, repository, clock);
    }

    @Override
    public final Object get() {
        UserProfileFetcher userProfileFetcher = this.logger.get();
        AuthenticatorRegistrar authenticatorRegistrar = this.tokenStore.get();
        ClientRepository clientRepository = this.repository.get();
        RegistrationErrorMapper3 registrationErrorMapper3 = this.clock.get();

        return new AuthenticatorRegistrationFlow(userProfileFetcher, authenticatorRegistrar, clientRepository, registrationErrorMapper3);
    }

}
