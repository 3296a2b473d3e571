/*
 * Dagger factory that builds a new PinChanger on every get() from four providers, resolving each
 * once per call and passing the results in constructor order.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileManagerFactory implements Factory {
    /**
     * Supplies the UserProfileFetcher, the first PinChanger argument.
     */
    private final Provider<UserProfileFetcher> analyticsProvider;
    /**
     * Supplies the ChangePinFlow.
     */
    private final Provider<ChangePinFlow> userServiceProvider;
    private final Provider<ClientRepository> repositoryProvider;
    /**
     * Supplies the ChangePinErrorMapper, the last PinChanger argument.
     */
    private final Provider<ChangePinErrorMapper> clientConfigProvider;

    /**
     * Private; code outside the class goes through create, which takes the providers in the same
     * order.
     */
    private ProfileManagerFactory(
            final Provider<UserProfileFetcher> provider,
            final Provider<ChangePinFlow> provider1,
            final Provider<ClientRepository> repositoryProvider,
            final Provider<ChangePinErrorMapper> clientConfigProvider) {
        this.analyticsProvider = provider;
        this.userServiceProvider = provider1;
        this.repositoryProvider = repositoryProvider;
        this.clientConfigProvider = clientConfigProvider;
    }

    public static ProfileManagerFactory create(
            final Provider<UserProfileFetcher> provider,
            final Provider<ChangePinFlow> provider1,
            final Provider<ClientRepository> repositoryProvider,
            final Provider<ChangePinErrorMapper> clientConfigProvider) {
        return new ProfileManagerFactory(provider, provider1, repositoryProvider, clientConfigProvider);
    }

    /**
     * Returns Object through the raw Factory type, so callers cast to PinChanger; an exception
     * from any provider leaves get() before PinChanger is built.
     */
    @Override
    public final Object get() {
        UserProfileFetcher userProfileFetcher = analyticsProvider.get();
        final ChangePinFlow changePinFlow = userServiceProvider.get();
        final ClientRepository clientRepository = repositoryProvider.get();
        final ChangePinErrorMapper changePinErrorMapper = clientConfigProvider.get();

        return new PinChanger(userProfileFetcher, changePinFlow, clientRepository, changePinErrorMapper);
    }

}
