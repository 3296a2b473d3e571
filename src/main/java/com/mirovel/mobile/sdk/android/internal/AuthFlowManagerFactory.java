package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new RegistrationProvider on every get(), pulling each dependency
 * from its provider afresh.
 */
public final class AuthFlowManagerFactory implements Factory {
    private final Provider<UserProfileRepository2> userProfileStore;
    private final Provider<RefreshTokenManager> tokenStore;
    private final Provider<AuthInfoRepository> sessionProvider;
    private final Provider<AuthenticatorRegistry> pushProvider;
    private final Provider<RegistrationManager2> registrationManager;
    private final Provider<DeregistrationErrorMapper> deregistrationErrorMapper;
    private final Provider<ErrorTransformers> transformer;

    /**
     * The parameters provider, provider1, provider2 and provider3 feed userProfileStore,
     * pushProvider, deregistrationErrorMapper and transformer respectively.
     */
    private AuthFlowManagerFactory(Provider<UserProfileRepository2> provider, Provider<RefreshTokenManager> tokenStore, Provider<AuthInfoRepository> sessionProvider, Provider<AuthenticatorRegistry> provider1, Provider<RegistrationManager2> registrationManager, Provider<DeregistrationErrorMapper> provider2, Provider<ErrorTransformers> provider3) {
        this.userProfileStore = provider;
        this.tokenStore = tokenStore;
        this.sessionProvider = sessionProvider;
        this.pushProvider = provider1;
        this.registrationManager = registrationManager;
        this.deregistrationErrorMapper = provider2;
        this.transformer = provider3;
    }

    public static AuthFlowManagerFactory create(Provider<UserProfileRepository2> provider, Provider<RefreshTokenManager> tokenStore, Provider<AuthInfoRepository> sessionProvider, Provider<AuthenticatorRegistry> provider1, Provider<RegistrationManager2> registrationManager, Provider<DeregistrationErrorMapper> provider2, Provider<ErrorTransformers> provider3) {
        return new AuthFlowManagerFactory(provider, tokenStore, sessionProvider, provider1, registrationManager, provider2, provider3);
    }

    @Override
    public final Object get() {
        // Provider order must follow the RegistrationProvider constructor's parameter order.
        return new RegistrationProvider(userProfileStore.get(), tokenStore.get(), sessionProvider.get(), pushProvider.get(), registrationManager.get(), deregistrationErrorMapper.get(), transformer.get());
    }
}
