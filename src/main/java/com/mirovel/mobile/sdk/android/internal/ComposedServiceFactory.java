/*
 * Dagger factory for RegistrationUseCase: create stores four providers, and each get call pulls
 * one value from each provider and passes them to a new RegistrationUseCase.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComposedServiceFactory implements Factory<RegistrationUseCase> {

    private final Provider<AuthenticatorRepository> firstProvider;

    private final Provider<UserProfileRepository2> secondProvider;

    private final Provider<UserDataStore2> thirdProvider;

    private final Provider<ProfileStorageRepository> fourthProvider;

    /**
     * The constructor is private, so instances come only from create.
     */
    private ComposedServiceFactory(
            final Provider<AuthenticatorRepository> firstProvider,
            final Provider<UserProfileRepository2> secondProvider,
            final Provider<UserDataStore2> thirdProvider,
            final Provider<ProfileStorageRepository> fourthProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static ComposedServiceFactory create(
            Provider<AuthenticatorRepository> firstProvider,
            Provider<UserProfileRepository2> secondProvider,
            Provider<UserDataStore2> thirdProvider,
            Provider<ProfileStorageRepository> fourthProvider) {
        return new ComposedServiceFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    @Override
    public RegistrationUseCase get() {
        // The values are passed in constructor order. This factory caches nothing, so whether
        // repeated get calls share those dependencies depends on how each provider is scoped.
        return new RegistrationUseCase(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }
}
