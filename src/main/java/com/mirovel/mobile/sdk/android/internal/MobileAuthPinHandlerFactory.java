/*
 * Dagger factory that assembles a MobileAuthWithPushPinHandler from seven collaborators: a
 * ProfileTokenStore, a ProfileStorageRepository, a RefreshTokenManager, a RegistrationManager2, a
 * MobileAuthenticationErrorMapper, a RequestHandlerRegistry and DefaultOptions. create() keeps the
 * providers, and get() calls each one and builds a new handler per call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileAuthPinHandlerFactory implements Factory<MobileAuthWithPushPinHandler> {
    /**
     * Field names do not follow the types they hold; each field's generic type is what it
     * supplies. For example, storageProvider yields the ProfileTokenStore and httpClientProvider
     * yields the MobileAuthenticationErrorMapper.
     */
    private final Provider<ProfileTokenStore> storageProvider;
    private final Provider<ProfileStorageRepository> sessionProvider;
    private final Provider<RefreshTokenManager> keyStoreProvider;
    private final Provider<RegistrationManager2> utilProvider;
    private final Provider<MobileAuthenticationErrorMapper> httpClientProvider;
    private final Provider<RequestHandlerRegistry> configProvider;
    private final Provider<DefaultOptions> loggerProvider;

    private MobileAuthPinHandlerFactory(
            Provider<ProfileTokenStore> storageProvider,
            Provider<ProfileStorageRepository> sessionProvider,
            Provider<RefreshTokenManager> keyStoreProvider,
            Provider<RegistrationManager2> utilProvider,
            Provider<MobileAuthenticationErrorMapper> httpClientProvider,
            Provider<RequestHandlerRegistry> configProvider,
            Provider<DefaultOptions> loggerProvider) {
        this.storageProvider = storageProvider;
        this.sessionProvider = sessionProvider;
        this.keyStoreProvider = keyStoreProvider;
        this.utilProvider = utilProvider;
        this.httpClientProvider = httpClientProvider;
        this.configProvider = configProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public  MobileAuthWithPushPinHandler get() {
        // Each argument reaches the handler's constructor by position, in field-declaration order,
        // with the ProfileTokenStore first and DefaultOptions last. The providers are queried once
        // each per call, so two calls may get different or shared values depending on their
        // scopes.
        return new MobileAuthWithPushPinHandler(
                this.storageProvider.get(),
                this.sessionProvider.get(),
                this.keyStoreProvider.get(),
                this.utilProvider.get(),
                this.httpClientProvider.get(),
                this.configProvider.get(),
                this.loggerProvider.get());
    }

    /**
     * Static entry point for obtaining the factory. It does no checking, so a null provider only
     * fails when get() calls it.
     */
    public static MobileAuthPinHandlerFactory create(
            Provider<ProfileTokenStore> storageProvider,
            Provider<ProfileStorageRepository> sessionProvider,
            Provider<RefreshTokenManager> keyStoreProvider,
            Provider<RegistrationManager2> utilProvider,
            Provider<MobileAuthenticationErrorMapper> httpClientProvider,
            Provider<RequestHandlerRegistry> configProvider,
            Provider<DefaultOptions> loggerProvider) {
        return new MobileAuthPinHandlerFactory(storageProvider, sessionProvider, keyStoreProvider, utilProvider,
                httpClientProvider, configProvider, loggerProvider);
    }
}
