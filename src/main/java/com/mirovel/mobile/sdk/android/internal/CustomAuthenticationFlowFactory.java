package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AuthenticatorHelper on every get(). Nothing is cached here, so
 * any reuse has to come from the component's scoping.
 */
public final class CustomAuthenticationFlowFactory implements Factory {
    private final Provider<CustomAuthenticatorManager> storageProvider;
    private final Provider<UserProfileHolder> clientProvider;
    private final Provider<CustomAuthenticationFinisher> configProvider;
    private final Provider<UserDataStore2> tokenProvider;
    private final Provider<AuthenticationErrorMapper> loggerProvider;
    private final Provider<ErrorTransformers> eventProvider;
    private final Provider<RequestHandlerRegistry> mapperProvider;
    private final Provider<AuthInfoRepository> scopeProvider;

    private CustomAuthenticationFlowFactory(Provider<CustomAuthenticatorManager> storageProvider, Provider<UserProfileHolder> clientProvider, Provider<CustomAuthenticationFinisher> configProvider, Provider<UserDataStore2> tokenProvider, Provider<AuthenticationErrorMapper> loggerProvider, Provider<ErrorTransformers> eventProvider, Provider<RequestHandlerRegistry> mapperProvider, Provider<AuthInfoRepository> scopeProvider) {
        this.storageProvider = storageProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.tokenProvider = tokenProvider;
        this.loggerProvider = loggerProvider;
        this.eventProvider = eventProvider;
        this.mapperProvider = mapperProvider;
        this.scopeProvider = scopeProvider;
    }

    /**
     * The static create mirrors the private constructor so that generated components can build the
     * factory.
     */
    public static CustomAuthenticationFlowFactory create(Provider<CustomAuthenticatorManager> storageProvider, Provider<UserProfileHolder> clientProvider, Provider<CustomAuthenticationFinisher> configProvider, Provider<UserDataStore2> tokenProvider, Provider<AuthenticationErrorMapper> loggerProvider, Provider<ErrorTransformers> eventProvider, Provider<RequestHandlerRegistry> mapperProvider, Provider<AuthInfoRepository> scopeProvider) {
        return new CustomAuthenticationFlowFactory(storageProvider, clientProvider, configProvider, tokenProvider, loggerProvider, eventProvider, mapperProvider, scopeProvider);
    }

    @Override
    public final Object get() {
        // Arguments are passed by position, so the provider order must match the
        // AuthenticatorHelper constructor's parameter order. Each provider's get() is called once
        // per helper.
        return new AuthenticatorHelper(storageProvider.get(), clientProvider.get(), configProvider.get(), tokenProvider.get(), loggerProvider.get(), eventProvider.get(), mapperProvider.get(), scopeProvider.get());
    }
}
