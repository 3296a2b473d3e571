/*
 * Builds an AuthenticatorHelper from eight injected providers, covering the authenticator manager,
 * user profile, finisher, data store, error mapping, request handlers and auth info. create only
 * keeps the provider references, and nothing is resolved until get runs. The class implements the
 * raw Factory type, so get is declared to return Object and a caller that needs an
 * AuthenticatorHelper must cast the result.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AuthenticatorHelper on every get(). Nothing is cached here, so
 * any reuse has to come from the component's scoping.
 */
public final class CustomAuthenticationFlowFactory implements Factory {
    /**
     * The factory holds the providers rather than their values and reuses these eight across every
     * get, so whether two helpers share a dependency depends only on what each provider returns.
     */
    private final Provider<CustomAuthenticatorManager> authenticatorManagerProvider;
    private final Provider<UserProfileHolder> userProfileHolderProvider;
    private final Provider<CustomAuthenticationFinisher> authenticationFinisherProvider;
    private final Provider<UserDataStore2> userDataStoreProvider;
    private final Provider<AuthenticationErrorMapper> errorMapperProvider;
    private final Provider<ErrorTransformers> errorTransformersProvider;
    private final Provider<RequestHandlerRegistry> requestHandlerRegistryProvider;
    private final Provider<AuthInfoRepository> authInfoRepositoryProvider;

    /**
     * Private, so instances come only through create. The references are stored without null
     * checks, so a null provider fails with NullPointerException only when get calls it.
     */
    private CustomAuthenticationFlowFactory(Provider<CustomAuthenticatorManager> authenticatorManagerProvider, Provider<UserProfileHolder> userProfileHolderProvider, Provider<CustomAuthenticationFinisher> authenticationFinisherProvider, Provider<UserDataStore2> userDataStoreProvider, Provider<AuthenticationErrorMapper> errorMapperProvider, Provider<ErrorTransformers> errorTransformersProvider, Provider<RequestHandlerRegistry> requestHandlerRegistryProvider, Provider<AuthInfoRepository> authInfoRepositoryProvider) {
        this.authenticatorManagerProvider = authenticatorManagerProvider;
        this.userProfileHolderProvider = userProfileHolderProvider;
        this.authenticationFinisherProvider = authenticationFinisherProvider;
        this.userDataStoreProvider = userDataStoreProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.errorTransformersProvider = errorTransformersProvider;
        this.requestHandlerRegistryProvider = requestHandlerRegistryProvider;
        this.authInfoRepositoryProvider = authInfoRepositoryProvider;
    }

    /**
     * The static create mirrors the private constructor so that generated components can build the
     * factory.
     */
    public static CustomAuthenticationFlowFactory create(Provider<CustomAuthenticatorManager> authenticatorManagerProvider, Provider<UserProfileHolder> userProfileHolderProvider, Provider<CustomAuthenticationFinisher> authenticationFinisherProvider, Provider<UserDataStore2> userDataStoreProvider, Provider<AuthenticationErrorMapper> errorMapperProvider, Provider<ErrorTransformers> errorTransformersProvider, Provider<RequestHandlerRegistry> requestHandlerRegistryProvider, Provider<AuthInfoRepository> authInfoRepositoryProvider) {
        // Passes the arguments straight through in the same order. Each parameter has a different
        // Provider type argument, so putting two of them in each other's place does not compile.
        return new CustomAuthenticationFlowFactory(authenticatorManagerProvider, userProfileHolderProvider, authenticationFinisherProvider, userDataStoreProvider, errorMapperProvider, errorTransformersProvider, requestHandlerRegistryProvider, authInfoRepositoryProvider);
    }

    /**
     * Java evaluates constructor arguments left to right, so if one provider throws, the providers
     * after it are never asked and no helper is created.
     */
    @Override
    public final Object get() {
        // Arguments are passed by position, so the provider order must match the
        // AuthenticatorHelper constructor's parameter order. Each provider's get() is called once
        // per helper.
        return new AuthenticatorHelper(authenticatorManagerProvider.get(), userProfileHolderProvider.get(), authenticationFinisherProvider.get(), userDataStoreProvider.get(), errorMapperProvider.get(), errorTransformersProvider.get(), requestHandlerRegistryProvider.get(), authInfoRepositoryProvider.get());
    }
}
