/*
 * Dagger factory that builds a new UserProfileRepository3 on every get(). It passes the repository
 * fresh values from the RandomStringGenerator and UserProfileRepository2 providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileRepository3Factory implements
        Factory<UserProfileRepository3> {
    private final Provider<RandomStringGenerator> randomStringGeneratorProvider;

    private final Provider<UserProfileRepository2> userProfileRepository2Provider;

    private UserProfileRepository3Factory(
            Provider<RandomStringGenerator> randomStringGeneratorProvider,
            Provider<UserProfileRepository2> userProfileRepository2Provider) {
        this.randomStringGeneratorProvider = randomStringGeneratorProvider;
        this.userProfileRepository2Provider = userProfileRepository2Provider;
    }

    @Override
    public UserProfileRepository3 get() {
        // Nothing is cached or null-checked here. Each call reads both providers again and
        // constructs a separate repository, so two calls give two distinct instances.
        return new UserProfileRepository3(
                randomStringGeneratorProvider.get(),
                userProfileRepository2Provider.get());
    }

    /**
     * The constructor is private, so this static method is the only way to obtain the factory. The
     * providers are stored as given and are only read when get() runs.
     */
    public static UserProfileRepository3Factory create(
            Provider<RandomStringGenerator> randomStringGeneratorProvider,
            Provider<UserProfileRepository2> userProfileRepository2Provider) {
        return new UserProfileRepository3Factory(
                randomStringGeneratorProvider, userProfileRepository2Provider);
    }
}
