/*
 * Dagger factory that holds twelve providers and, on each get(), resolves them and hands the
 * results to a new AuthenticatorRegistrationManager. create forwards its arguments to the private
 * constructor, which stores each one in a field named by an ordinal. get then reads those fields
 * in an order that rebuilds the constructor's parameter order. When editing, keep the order seen
 * by the AuthenticatorRegistrationManager constructor intact across all three places.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AuthenticatorRegistrationManager on every get(); this factory caches nothing.
 */
public final class FingerprintAuthenticatorRegistratorFactory implements Factory<Object> {
    /**
     * The fields follow neither parameter order nor ordinal order, so their layout says nothing
     * about argument position; for example, tenthProvider, declared third, holds the ninth
     * parameter, requestHandlerRegistryProvider, and get passes it ninth.
     */
    private final Provider<AuthInfoRepository> firstProvider;
    private final Provider<AuthenticatorRegistry> fourthProvider;
    private final Provider<RequestHandlerRegistry> tenthProvider;
    private final Provider<FingerprintTokenManager> secondProvider;
    private final Provider<UserDataStore2> ninthProvider;
    private final Provider<RegistrationManager2> thirdProvider;
    private final Provider<SingletonService> twelfthProvider;
    private final Provider<RefreshTokenManager> eighthProvider;
    private final Provider<ErrorTransformers> eleventhProvider;
    private final Provider<RegistrationErrorMapper3> seventhProvider;
    private final Provider<ProfileStorageRepository> sixthProvider;
    private final Provider<ProfileErrorRecovery> fifthProvider;

    /**
     * The ordinals in the field names do not follow this parameter order. get() passes the
     * providers in this order, so keep the two aligned when adding or moving a dependency.
     */
    private FingerprintAuthenticatorRegistratorFactory(Provider<AuthInfoRepository> authInfoRepositoryProvider, Provider<AuthenticatorRegistry> authenticatorRegistryProvider, Provider<FingerprintTokenManager> fingerprintTokenManagerProvider, Provider<RegistrationManager2> registrationManager2Provider, Provider<ProfileStorageRepository> profileStorageRepositoryProvider,
                                  Provider<RegistrationErrorMapper3> registrationErrorMapper3Provider, Provider<RefreshTokenManager> refreshTokenManagerProvider,
                                  Provider<UserDataStore2> userDataStore2Provider, Provider<RequestHandlerRegistry> requestHandlerRegistryProvider,
                                  Provider<ProfileErrorRecovery> profileErrorRecoveryProvider, Provider<ErrorTransformers> errorTransformersProvider, Provider<SingletonService> singletonServiceProvider) {
        // In the first four parameters, the authenticator registry goes to fourthProvider while
        // the token manager and registration manager move to secondProvider and thirdProvider; get
        // reads first, fourth, second, third to restore parameter order.
        this.firstProvider = authInfoRepositoryProvider;
        this.fourthProvider = authenticatorRegistryProvider;
        this.secondProvider = fingerprintTokenManagerProvider;
        this.thirdProvider = registrationManager2Provider;
        this.sixthProvider = profileStorageRepositoryProvider;
        this.seventhProvider = registrationErrorMapper3Provider;
        this.eighthProvider = refreshTokenManagerProvider;
        this.ninthProvider = userDataStore2Provider;
        this.tenthProvider = requestHandlerRegistryProvider;
        // The tenth parameter lands in fifthProvider, and get reads fifthProvider tenth, so the
        // manager still receives ProfileErrorRecovery in the tenth position.
        this.fifthProvider = profileErrorRecoveryProvider;
        this.eleventhProvider = errorTransformersProvider;
        this.twelfthProvider = singletonServiceProvider;
    }

    /**
     * The constructor is private, so this is the only way to build the factory.
     */
    public static FingerprintAuthenticatorRegistratorFactory create(Provider<AuthInfoRepository> authInfoRepositoryProvider, Provider<AuthenticatorRegistry> authenticatorRegistryProvider,
                                                Provider<FingerprintTokenManager> fingerprintTokenManagerProvider,
                                                Provider<RegistrationManager2> registrationManager2Provider, Provider<ProfileStorageRepository> profileStorageRepositoryProvider, Provider<RegistrationErrorMapper3> registrationErrorMapper3Provider,
                                                Provider<RefreshTokenManager> refreshTokenManagerProvider, Provider<UserDataStore2> userDataStore2Provider, Provider<RequestHandlerRegistry> requestHandlerRegistryProvider,
                                                Provider<ProfileErrorRecovery> profileErrorRecoveryProvider, Provider<ErrorTransformers> errorTransformersProvider, Provider<SingletonService> singletonServiceProvider) {
        // Forwards all twelve arguments in unchanged order, so any signature change must be made
        // both here and in the constructor.
        return new FingerprintAuthenticatorRegistratorFactory(authInfoRepositoryProvider, authenticatorRegistryProvider, fingerprintTokenManagerProvider,
                registrationManager2Provider, profileStorageRepositoryProvider, registrationErrorMapper3Provider, refreshTokenManagerProvider, userDataStore2Provider, requestHandlerRegistryProvider,
                profileErrorRecoveryProvider, errorTransformersProvider, singletonServiceProvider);
    }

    /**
     * Because the type argument is Object, the result is typed as Object and callers must cast it
     * to AuthenticatorRegistrationManager.
     */
    @Override
    public final Object get() {
        // Every provider is called once per get(). Whether two managers share a dependency depends
        // only on that provider's scope.
        return new AuthenticatorRegistrationManager(this.firstProvider.get(), this.fourthProvider.get(), this.secondProvider.get(),
                this.thirdProvider.get(), this.sixthProvider.get(), this.seventhProvider.get(),
                this.eighthProvider.get(), this.ninthProvider.get(), this.tenthProvider.get(), this.fifthProvider.get(),
                this.eleventhProvider.get(), this.twelfthProvider.get());
    }
}
