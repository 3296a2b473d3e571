/*
 * Supplies UserProfileDeregistrar objects to the Dagger graph from seven dependency providers.
 * Component code calls the static create once to store the providers, and the factory then serves
 * any number of get() calls. No instance is cached here, so whether two deregistrars share a
 * dependency depends only on how that dependency's provider is scoped. The factory keeps no state
 * beyond the seven provider references.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new UserProfileDeregistrar on every get(), pulling each dependency
 * from its provider afresh.
 */
public final class AuthFlowManagerFactory implements Factory {
    /**
     * Providers are held unresolved, so no dependency is built until get() runs. A
     * singleton-scoped provider hands the same object to every deregistrar; an unscoped one hands
     * each deregistrar its own object.
     */
    private final Provider<UserProfileRepository2> userProfileRepository2Provider;
    private final Provider<RefreshTokenManager> refreshTokenManagerProvider;
    private final Provider<AuthInfoRepository> authInfoRepositoryProvider;
    private final Provider<AuthenticatorRegistry> authenticatorRegistryProvider;
    private final Provider<RegistrationManager2> registrationManager2Provider;
    private final Provider<DeregistrationErrorMapper> deregistrationErrorMapperProvider;
    private final Provider<ErrorTransformers> errorTransformersProvider;

    /**
     * Private, so instances come only through create. References are stored without null checks,
     * so a null provider fails only later, with a NullPointerException inside get().
     */
    private AuthFlowManagerFactory(Provider<UserProfileRepository2> userProfileRepository2Provider, Provider<RefreshTokenManager> refreshTokenManagerProvider, Provider<AuthInfoRepository> authInfoRepositoryProvider, Provider<AuthenticatorRegistry> authenticatorRegistryProvider, Provider<RegistrationManager2> registrationManager2Provider, Provider<DeregistrationErrorMapper> deregistrationErrorMapperProvider, Provider<ErrorTransformers> errorTransformersProvider) {
        this.userProfileRepository2Provider = userProfileRepository2Provider;
        this.refreshTokenManagerProvider = refreshTokenManagerProvider;
        this.authInfoRepositoryProvider = authInfoRepositoryProvider;
        this.authenticatorRegistryProvider = authenticatorRegistryProvider;
        this.registrationManager2Provider = registrationManager2Provider;
        this.deregistrationErrorMapperProvider = deregistrationErrorMapperProvider;
        this.errorTransformersProvider = errorTransformersProvider;
    }

    /**
     * Returns a new factory on each call and keeps the arguments in field order, which is also the
     * order get() resolves them in.
     */
    public static AuthFlowManagerFactory create(Provider<UserProfileRepository2> userProfileRepository2Provider, Provider<RefreshTokenManager> refreshTokenManagerProvider, Provider<AuthInfoRepository> authInfoRepositoryProvider, Provider<AuthenticatorRegistry> authenticatorRegistryProvider, Provider<RegistrationManager2> registrationManager2Provider, Provider<DeregistrationErrorMapper> deregistrationErrorMapperProvider, Provider<ErrorTransformers> errorTransformersProvider) {
        return new AuthFlowManagerFactory(userProfileRepository2Provider, refreshTokenManagerProvider, authInfoRepositoryProvider, authenticatorRegistryProvider, registrationManager2Provider, deregistrationErrorMapperProvider, errorTransformersProvider);
    }

    /**
     * Providers are resolved left to right. If one throws, those after it are not queried and no
     * deregistrar is made. The result is typed Object because Factory is implemented raw.
     */
    @Override
    public final Object get() {
        // Provider order must follow the UserProfileDeregistrar constructor's parameter order.
        return new UserProfileDeregistrar(userProfileRepository2Provider.get(), refreshTokenManagerProvider.get(), authInfoRepositoryProvider.get(), authenticatorRegistryProvider.get(), registrationManager2Provider.get(), deregistrationErrorMapperProvider.get(), errorTransformersProvider.get());
    }
}
