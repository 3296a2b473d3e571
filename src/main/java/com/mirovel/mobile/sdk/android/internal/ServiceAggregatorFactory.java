/*
 * Dagger factory for RegistrationManager2, which takes eleven dependencies. create() stores one
 * provider per dependency. Each get() asks every provider once, in field order, and passes the
 * results to a new RegistrationManager2 in that same order. Nothing is cached here, so repeated
 * get() calls yield separate managers that share only what the providers themselves share.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceAggregatorFactory implements Factory {

    /**
     * What each field supplies is set by its Provider type parameter; the constructor assigns the
     * fields strictly by position, from UserProfileHolder through PreviousVersionStore.
     */
    private final Provider<UserProfileHolder> tokenStoreProvider;
    private final Provider<UserSessionStore> httpClientProvider;
    private final Provider<ClientRepository> gatewayProvider;
    private final Provider<ProfileStorageRepository> configProvider;
    private final Provider<UserProfileRepository2> dataProvider;
    private final Provider<AuthenticatorRepository> sessionProvider;
    private final Provider<UserDataStore2> authenticatorProvider;
    private final Provider<ProfileStore> encryptionProvider;
    private final Provider<SecuritySettingsStorage> keyProvider;
    private final Provider<PayloadEncryptionManager> storageProvider;
    private final Provider<PreviousVersionStore> clockProvider;

    /**
     * The parameter order here, in create() and in the RegistrationManager2 call must stay
     * aligned; because all eleven types differ, swapping two positions fails to compile.
     */
    private ServiceAggregatorFactory(Provider<UserProfileHolder> provider, Provider<UserSessionStore> provider2, Provider<ClientRepository> provider3, Provider<ProfileStorageRepository> provider4, Provider<UserProfileRepository2> provider5, Provider<AuthenticatorRepository> provider6, Provider<UserDataStore2> provider7, Provider<ProfileStore> provider8, Provider<SecuritySettingsStorage> provider9, Provider<PayloadEncryptionManager> provider10, Provider<PreviousVersionStore> provider11) {
        this.tokenStoreProvider = provider;
        this.httpClientProvider = provider2;
        this.gatewayProvider = provider3;
        this.configProvider = provider4;
        this.dataProvider = provider5;
        this.sessionProvider = provider6;
        this.authenticatorProvider = provider7;
        this.encryptionProvider = provider8;
        this.keyProvider = provider9;
        this.storageProvider = provider10;
        this.clockProvider = provider11;
    }

    public static ServiceAggregatorFactory create(Provider<UserProfileHolder> provider, Provider<UserSessionStore> provider2, Provider<ClientRepository> provider3, Provider<ProfileStorageRepository> provider4, Provider<UserProfileRepository2> provider5, Provider<AuthenticatorRepository> provider6, Provider<UserDataStore2> provider7, Provider<ProfileStore> provider8, Provider<SecuritySettingsStorage> provider9, Provider<PayloadEncryptionManager> provider10, Provider<PreviousVersionStore> provider11) {
        return new ServiceAggregatorFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    @Override
    public final Object get() {
        // The providers are queried one by one before construction, so a provider that throws ends
        // get() before any later provider is asked.
        UserProfileHolder userProfileHolder = this.tokenStoreProvider.get();
        UserSessionStore userSessionStore = this.httpClientProvider.get();
        ClientRepository clientRepository = this.gatewayProvider.get();
        ProfileStorageRepository profileStorageRepository = this.configProvider.get();
        UserProfileRepository2 userProfileRepository2 = this.dataProvider.get();
        AuthenticatorRepository authenticatorRepository = this.sessionProvider.get();
        UserDataStore2 userDataStore2 = this.authenticatorProvider.get();
        ProfileStore profileStore = this.encryptionProvider.get();
        SecuritySettingsStorage securitySettingsStorage = this.keyProvider.get();
        PayloadEncryptionManager payloadEncryptionManager = this.storageProvider.get();
        // The PreviousVersionStore is fetched inline as the last argument; Java evaluates
        // arguments left to right, so it is still requested after the other ten.
        return new RegistrationManager2(userProfileHolder, userSessionStore, clientRepository, profileStorageRepository, userProfileRepository2, authenticatorRepository, userDataStore2, profileStore, securitySettingsStorage, payloadEncryptionManager, this.clockProvider.get());
    }
}
