/*
 * Dagger factory that builds ImplicitAuthenticationCoordinator instances from eight providers.
 * create only stores the providers. Each get resolves every provider anew and passes the instances
 * to a new coordinator, so nothing is cached here and any scoping comes from the providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory6 implements Factory<ImplicitAuthenticationCoordinator> {
    private final Provider<AuthenticatorRegistry> tokenStoreProvider;
    private final Provider<AuthInfoRepository> profileStoreProvider;
    private final Provider<RefreshTokenManager> clientProvider;
    private final Provider<ImplicitTokenErrorMapper> cryptoProvider;
    private final Provider<ErrorTransformers> sessionProvider;
    private final Provider<PinPolicyValidator> storageProvider;
    private final Provider<ProfileErrorRecovery> cacheProvider;
    private final Provider<UserProfileRepository2> contextProvider;

    /**
     * Private, so instances come only from create.
     */
    private ServiceFactory6(Provider<UserProfileRepository2> provider, Provider<AuthenticatorRegistry> provider2, Provider<AuthInfoRepository> provider3, Provider<RefreshTokenManager> provider4, Provider<PinPolicyValidator> provider5, Provider<ImplicitTokenErrorMapper> provider6, Provider<ErrorTransformers> provider7, Provider<ProfileErrorRecovery> provider8) {
        this.contextProvider = provider;
        this.tokenStoreProvider = provider2;
        this.profileStoreProvider = provider3;
        this.clientProvider = provider4;
        this.storageProvider = provider5;
        this.cryptoProvider = provider6;
        this.sessionProvider = provider7;
        this.cacheProvider = provider8;
    }

    @Override
    public final ImplicitAuthenticationCoordinator get() {
        // Arguments go in create's parameter order, not field order, and must match the
        // coordinator's constructor; e.g. create's fifth argument, the PinPolicyValidator, is held
        // in storageProvider and passed fifth.
        return new ImplicitAuthenticationCoordinator(this.contextProvider.get(), this.tokenStoreProvider.get(), this.profileStoreProvider.get(), this.clientProvider.get(), this.storageProvider.get(), this.cryptoProvider.get(), this.sessionProvider.get(), this.cacheProvider.get());
    }

    /**
     * Wraps the providers without calling them; they are resolved only when get runs.
     */
    public static ServiceFactory6 create(Provider<UserProfileRepository2> provider, Provider<AuthenticatorRegistry> provider2, Provider<AuthInfoRepository> provider3, Provider<RefreshTokenManager> provider4, Provider<PinPolicyValidator> provider5, Provider<ImplicitTokenErrorMapper> provider6, Provider<ErrorTransformers> provider7, Provider<ProfileErrorRecovery> provider8) {
        ServiceFactory6 factory = new ServiceFactory6(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
        return factory;
    }
}
