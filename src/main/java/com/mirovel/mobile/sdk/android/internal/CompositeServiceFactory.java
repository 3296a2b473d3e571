/*
 * Dagger factory that assembles a UserProfileRegistrationFetcher from four providers, one each for
 * UserProfileRepository2, AuthenticatorRepository, UserDataStore2 and RegistrationManager2. Every
 * get() asks each provider once, in that order, and returns a fresh fetcher, so whether the
 * dependencies are shared depends on the providers' own scoping.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeServiceFactory implements Factory {

    /**
     * The Provider type parameter, not the field name, says what each field supplies; the
     * constructor assigns them by position.
     */
    private final Provider<UserProfileRepository2> storeProvider;
    private final Provider<AuthenticatorRepository> registryProvider;
    private final Provider<UserDataStore2> managerProvider;
    private final Provider<RegistrationManager2> sessionProvider;

    private CompositeServiceFactory(Provider<UserProfileRepository2> provider, Provider<AuthenticatorRepository> provider2, Provider<UserDataStore2> provider3, Provider<RegistrationManager2> provider4) {
        this.storeProvider = provider;
        this.registryProvider = provider2;
        this.managerProvider = provider3;
        this.sessionProvider = provider4;
    }

    public static CompositeServiceFactory create(Provider<UserProfileRepository2> provider, Provider<AuthenticatorRepository> provider2, Provider<UserDataStore2> provider3, Provider<RegistrationManager2> provider4) {
        return new CompositeServiceFactory(provider, provider2, provider3, provider4);
    }

    @Override
    public final Object get() {
        UserProfileRepository2 userProfileRepository2 = this.storeProvider.get();
        AuthenticatorRepository authenticatorRepository = this.registryProvider.get();
        UserDataStore2 userDataStore2 = this.managerProvider.get();
        RegistrationManager2 registrationManager2 = this.sessionProvider.get();
        // The arguments follow the parameter order of the UserProfileRegistrationFetcher
        // constructor.
        return new UserProfileRegistrationFetcher(userProfileRepository2, authenticatorRepository, userDataStore2, registrationManager2);
    }
}
