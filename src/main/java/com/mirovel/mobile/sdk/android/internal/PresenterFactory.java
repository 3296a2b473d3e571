/*
 * A Dagger factory that assembles a UserRegistrationManager from nine providers. create stores
 * them in order. Each get() fetches one instance from every provider and passes them to a new
 * manager, so each call gives a fresh manager, while the providers decide whether its parts are
 * shared.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<UserRegistrationManager> {

    /**
     * The fields are named by their argument position in the UserRegistrationManager constructor,
     * not by what they hold; the generic type shows what each one contains.
     */
    private final Provider<PinPolicyValidator> firstProvider;
    private final Provider<UserProfileRepository2> secondProvider;
    private final Provider<UserDataStore2> thirdProvider;
    private final Provider<UserProfileRepository3> fourthProvider;
    private final Provider<RefreshTokenManager> fifthProvider;
    private final Provider<ProfileStorageRepository> sixthProvider;
    private final Provider<AuthStrategyResolver> seventhProvider;
    private final Provider<RequestHandlerRegistry> eighthProvider;
    private final Provider<RegistrationErrorMapper> ninthProvider;

    /**
     * The parameter names do not match their types; for example, tokenStoreProvider carries a
     * RefreshTokenManager. Only the types and positions count, and each parameter goes into the
     * field with the same position.
     */
    private PresenterFactory(Provider<PinPolicyValidator> pinPolicyValidatorProvider, Provider<UserProfileRepository2> profileRepositoryProvider, Provider<UserDataStore2> credStorageProvider, Provider<UserProfileRepository3> signatureProvider, Provider<RefreshTokenManager> tokenStoreProvider, Provider<ProfileStorageRepository> machineSubClassProvider, Provider<AuthStrategyResolver> userProfileProvider, Provider<RequestHandlerRegistry> dependencyProvider, Provider<RegistrationErrorMapper> sdkDependenciesProvider) {
        this.firstProvider = pinPolicyValidatorProvider;
        this.secondProvider = profileRepositoryProvider;
        this.thirdProvider = credStorageProvider;
        this.fourthProvider = signatureProvider;
        this.fifthProvider = tokenStoreProvider;
        this.sixthProvider = machineSubClassProvider;
        this.seventhProvider = userProfileProvider;
        this.eighthProvider = dependencyProvider;
        this.ninthProvider = sdkDependenciesProvider;
    }

    /**
     * The static entry point, since the constructor is private; it forwards all nine providers in
     * the same order.
     */
    public static PresenterFactory create(Provider<PinPolicyValidator> pinPolicyValidatorProvider, Provider<UserProfileRepository2> profileRepositoryProvider, Provider<UserDataStore2> credStorageProvider, Provider<UserProfileRepository3> signatureProvider, Provider<RefreshTokenManager> tokenStoreProvider, Provider<ProfileStorageRepository> machineSubClassProvider, Provider<AuthStrategyResolver> userProfileProvider, Provider<RequestHandlerRegistry> dependencyProvider, Provider<RegistrationErrorMapper> sdkDependenciesProvider) {
        return new PresenterFactory(pinPolicyValidatorProvider, profileRepositoryProvider, credStorageProvider, signatureProvider, tokenStoreProvider, machineSubClassProvider, userProfileProvider, dependencyProvider, sdkDependenciesProvider);
    }

    /**
     * Calls get() on all nine providers every time, so this factory reuses no instance.
     */
    @Override
    public UserRegistrationManager get() {
        // Arguments are positional, first to ninth: PinPolicyValidator, UserProfileRepository2,
        // UserDataStore2, UserProfileRepository3, RefreshTokenManager, ProfileStorageRepository,
        // AuthStrategyResolver, RequestHandlerRegistry, RegistrationErrorMapper.
        return new UserRegistrationManager(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get(), eighthProvider.get(), ninthProvider.get());
    }
}
