/*
 * Builds ChangePinFlow instances for Dagger from twelve providers. create holds the providers, and
 * each get() resolves all twelve in declaration order and hands them straight to the ChangePinFlow
 * constructor, so nothing resolved is kept between calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ChangePinFlow on every get(). The provider fields are tied to
 * ChangePinFlow's parameters by position, not by name; each is named after the type it supplies.
 */
public final class UserServiceFactory implements Factory {
    /**
     * The fields, both parameter lists and get() all use the same twelve-item order; a new
     * dependency has to go in at the same position in every one of them.
     */
    private final Provider<PinPolicyValidator> pinPolicyValidatorProvider;
    /**
     * Supplies UserProfileHolder, the second ChangePinFlow argument.
     */
    private final Provider<UserProfileHolder> userProfileHolderProvider;
    private final Provider<RefreshTokenManager> refreshTokenManagerProvider;
    private final Provider<ProfileStorageRepository> profileStorageRepositoryProvider;
    private final Provider<AuthInfoRepository> authInfoRepositoryProvider;
    private final Provider<AuthenticatorRegistry> authenticatorRegistryProvider;
    /**
     * Supplies a RegistrationManager2, a separate type from the RegistrationManager in this
     * package.
     */
    private final Provider<RegistrationManager2> registrationManagerProvider;
    private final Provider<ChangePinErrorMapper> changePinErrorMapperProvider;
    private final Provider<RequestHandlerRegistry> requestHandlerRegistryProvider;
    private final Provider<ErrorTransformers> errorTransformersProvider;
    private final Provider<ProfileErrorRecovery> profileErrorRecoveryProvider;
    /**
     * Whether the SingletonService, or any other dependency, is one shared instance depends on how
     * its provider is scoped; this factory calls get() on every provider on every call.
     */
    private final Provider<SingletonService> singletonServiceProvider;

    /**
     * Private, so code outside the class builds the factory through create.
     */
    private UserServiceFactory(
            final Provider<PinPolicyValidator> pinPolicyValidatorProvider,
            final Provider<UserProfileHolder> userProfileHolderProvider,
            final Provider<RefreshTokenManager> refreshTokenManagerProvider,
            final Provider<ProfileStorageRepository> profileStorageRepositoryProvider,
            final Provider<AuthInfoRepository> authInfoRepositoryProvider,
            final Provider<AuthenticatorRegistry> authenticatorRegistryProvider,
            final Provider<RegistrationManager2> registrationManagerProvider,
            final Provider<ChangePinErrorMapper> changePinErrorMapperProvider,
            final Provider<RequestHandlerRegistry> requestHandlerRegistryProvider,
            final Provider<ErrorTransformers> errorTransformersProvider,
            final Provider<ProfileErrorRecovery> profileErrorRecoveryProvider,
            final Provider<SingletonService> singletonServiceProvider
    ) {
        // Assignments are by name, so their order changes nothing; only the positions in get() and
        // the constructor call decide the wiring.
        this.pinPolicyValidatorProvider = pinPolicyValidatorProvider;
        this.userProfileHolderProvider = userProfileHolderProvider;
        this.refreshTokenManagerProvider = refreshTokenManagerProvider;
        this.profileStorageRepositoryProvider = profileStorageRepositoryProvider;
        this.authInfoRepositoryProvider = authInfoRepositoryProvider;
        this.authenticatorRegistryProvider = authenticatorRegistryProvider;
        this.registrationManagerProvider = registrationManagerProvider;
        this.changePinErrorMapperProvider = changePinErrorMapperProvider;
        this.requestHandlerRegistryProvider = requestHandlerRegistryProvider;
        this.errorTransformersProvider = errorTransformersProvider;
        this.profileErrorRecoveryProvider = profileErrorRecoveryProvider;
        this.singletonServiceProvider = singletonServiceProvider;
    }

    /**
     * Forwards the twelve providers unchanged in the same order; each has a distinct type, so two
     * swapped providers fail to compile rather than wiring the wrong dependency.
     */
    public static UserServiceFactory create(
            final Provider<PinPolicyValidator> pinPolicyValidatorProvider,
            final Provider<UserProfileHolder> userProfileHolderProvider,
            final Provider<RefreshTokenManager> refreshTokenManagerProvider,
            final Provider<ProfileStorageRepository> profileStorageRepositoryProvider,
            final Provider<AuthInfoRepository> authInfoRepositoryProvider,
            final Provider<AuthenticatorRegistry> authenticatorRegistryProvider,
            final Provider<RegistrationManager2> registrationManagerProvider,
            final Provider<ChangePinErrorMapper> changePinErrorMapperProvider,
            final Provider<RequestHandlerRegistry> requestHandlerRegistryProvider,
            final Provider<ErrorTransformers> errorTransformersProvider,
            final Provider<ProfileErrorRecovery> profileErrorRecoveryProvider,
            final Provider<SingletonService> singletonServiceProvider
    ) {
        // Each call to create returns a new factory, which holds nothing but the providers.
        return new UserServiceFactory(
                pinPolicyValidatorProvider,
                userProfileHolderProvider,
                refreshTokenManagerProvider,
                profileStorageRepositoryProvider,
                authInfoRepositoryProvider,
                authenticatorRegistryProvider,
                registrationManagerProvider,
                changePinErrorMapperProvider,
                requestHandlerRegistryProvider,
                errorTransformersProvider,
                profileErrorRecoveryProvider,
                singletonServiceProvider
        );
    }

    /**
     * Returns Object because the class implements the raw Factory type, so callers must cast the
     * result to ChangePinFlow.
     */
    @Override
    public final Object get() {
        // The providers are called one after another on the calling thread; if one throws, the
        // later ones are never resolved and no ChangePinFlow is created.
        final PinPolicyValidator pinPolicyValidator = pinPolicyValidatorProvider.get();
        final UserProfileHolder userProfileHolder = userProfileHolderProvider.get();
        final RefreshTokenManager refreshTokenManager = refreshTokenManagerProvider.get();
        final ProfileStorageRepository profileStorageRepository = profileStorageRepositoryProvider.get();
        final AuthInfoRepository authInfoRepository = authInfoRepositoryProvider.get();
        final AuthenticatorRegistry authenticatorRegistry = authenticatorRegistryProvider.get();
        final RegistrationManager2 registrationManager = registrationManagerProvider.get();
        final ChangePinErrorMapper changePinErrorMapper = changePinErrorMapperProvider.get();
        final RequestHandlerRegistry requestHandlerRegistry = requestHandlerRegistryProvider.get();
        final ErrorTransformers errorTransformers = errorTransformersProvider.get();
        final ProfileErrorRecovery profileErrorRecovery = profileErrorRecoveryProvider.get();
        final SingletonService singletonService = singletonServiceProvider.get();

        // Arguments are positional, pinPolicyValidator first and singletonService last, matching
        // ChangePinFlow's constructor; a new ChangePinFlow is returned on every call, so any
        // sharing has to come from the scoping around this factory.
        return new ChangePinFlow(
                pinPolicyValidator,
                userProfileHolder,
                refreshTokenManager,
                profileStorageRepository,
                authInfoRepository,
                authenticatorRegistry,
                registrationManager,
                changePinErrorMapper,
                requestHandlerRegistry,
                errorTransformers,
                profileErrorRecovery,
                singletonService
        );
    }

}
