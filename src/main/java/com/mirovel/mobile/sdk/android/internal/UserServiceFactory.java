package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ChangePinFlow on every get(). The provider fields are tied to
 * ChangePinFlow's parameters by position, not by name. networkProvider supplies the
 * PinPolicyValidator and configProvider the UserProfileHolder. loggerProvider supplies the
 * RefreshTokenManager and sessionStoreProvider the ProfileStorageRepository. keystoreProvider
 * supplies the AuthInfoRepository and cryptoProvider the AuthenticatorRegistry. The remaining six
 * fields follow the same declared order.
 */
public final class UserServiceFactory implements Factory {
    private final Provider<PinPolicyValidator> networkProvider;
    private final Provider<UserProfileHolder> configProvider;
    private final Provider<RefreshTokenManager> loggerProvider;
    private final Provider<ProfileStorageRepository> sessionStoreProvider;
    private final Provider<AuthInfoRepository> keystoreProvider;
    private final Provider<AuthenticatorRegistry> cryptoProvider;
    private final Provider<RegistrationManager2> eventBusProvider;
    private final Provider<ChangePinErrorMapper> clientConfigProvider;
    private final Provider<RequestHandlerRegistry> pushProvider;
    private final Provider<ErrorTransformers> clockProvider;
    private final Provider<ProfileErrorRecovery> urlProvider;
    private final Provider<SingletonService> dispatcherProvider;

    private UserServiceFactory(
            final Provider<PinPolicyValidator> networkProvider,
            final Provider<UserProfileHolder> configProvider,
            final Provider<RefreshTokenManager> loggerProvider,
            final Provider<ProfileStorageRepository> sessionStoreProvider,
            final Provider<AuthInfoRepository> keystoreProvider,
            final Provider<AuthenticatorRegistry> cryptoProvider,
            final Provider<RegistrationManager2> eventBusProvider,
            final Provider<ChangePinErrorMapper> clientConfigProvider,
            final Provider<RequestHandlerRegistry> pushProvider,
            final Provider<ErrorTransformers> clockProvider,
            final Provider<ProfileErrorRecovery> urlProvider,
            final Provider<SingletonService> dispatcherProvider
    ) {
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
        this.loggerProvider = loggerProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.keystoreProvider = keystoreProvider;
        this.cryptoProvider = cryptoProvider;
        this.eventBusProvider = eventBusProvider;
        this.clientConfigProvider = clientConfigProvider;
        this.pushProvider = pushProvider;
        this.clockProvider = clockProvider;
        this.urlProvider = urlProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static UserServiceFactory create(
            final Provider<PinPolicyValidator> networkProvider,
            final Provider<UserProfileHolder> configProvider,
            final Provider<RefreshTokenManager> loggerProvider,
            final Provider<ProfileStorageRepository> sessionStoreProvider,
            final Provider<AuthInfoRepository> keystoreProvider,
            final Provider<AuthenticatorRegistry> cryptoProvider,
            final Provider<RegistrationManager2> eventBusProvider,
            final Provider<ChangePinErrorMapper> clientConfigProvider,
            final Provider<RequestHandlerRegistry> pushProvider,
            final Provider<ErrorTransformers> clockProvider,
            final Provider<ProfileErrorRecovery> urlProvider,
            final Provider<SingletonService> dispatcherProvider
    ) {
        return new UserServiceFactory(
                networkProvider,
                configProvider,
                loggerProvider,
                sessionStoreProvider,
                keystoreProvider,
                cryptoProvider,
                eventBusProvider,
                clientConfigProvider,
                pushProvider,
                clockProvider,
                urlProvider,
                dispatcherProvider
        );
    }

    /**
     * Every provider is asked again on each call. Whether the dependencies are shared between
     * ChangePinFlow instances depends only on the providers' own scopes.
     */
    @Override
    public final Object get() {
        final PinPolicyValidator pinPolicyValidator = networkProvider.get();
        final UserProfileHolder userProfileHolder = configProvider.get();
        final RefreshTokenManager refreshTokenManager = loggerProvider.get();
        final ProfileStorageRepository profileStorageRepository = sessionStoreProvider.get();
        final AuthInfoRepository authInfoRepository = keystoreProvider.get();
        final AuthenticatorRegistry authenticatorRegistry = cryptoProvider.get();
        final RegistrationManager2 registrationManager = eventBusProvider.get();
        final ChangePinErrorMapper changePinErrorMapper = clientConfigProvider.get();
        final RequestHandlerRegistry requestHandlerRegistry = pushProvider.get();
        final ErrorTransformers errorTransformers = clockProvider.get();
        final ProfileErrorRecovery profileErrorRecovery = urlProvider.get();
        final SingletonService singletonService = dispatcherProvider.get();

        // The argument order must match ChangePinFlow's constructor exactly. Several parameter
        // types are distinct, but a swap between same-typed slots would still compile.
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
