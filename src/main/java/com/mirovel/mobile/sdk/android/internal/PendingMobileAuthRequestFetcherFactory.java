/*
 * Dagger factory whose get() builds a new PushAuthenticator from seven collaborators:
 * ErrorHandler, MobileAuthCrypto, UserProfileRepository2, ProfileStore, ClientRepository,
 * JsonSerializer and ErrorTransformers. It implements the raw Factory type, so get() is typed as
 * Object and a caller that needs the PushAuthenticator must cast. create() stores the providers,
 * and each one is queried only inside get(), once per call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingMobileAuthRequestFetcherFactory implements Factory {
    private final Provider<ErrorHandler> errorHandler;
    private final Provider<MobileAuthCrypto> mobileAuthCrypto;
    private final Provider<UserProfileRepository2> userProfileRepository;
    private final Provider<ProfileStore> profileStore;
    private final Provider<ClientRepository> clientRepository;
    private final Provider<JsonSerializer> jsonSerializer;
    private final Provider<ErrorTransformers> errorTransformers;

    /**
     * Parameters come in the same order that get() passes their values to PushAuthenticator. The
     * fields keep the provider objects, not the values they produce.
     */
    private PendingMobileAuthRequestFetcherFactory(Provider<ErrorHandler> errorHandlerProvider, Provider<MobileAuthCrypto> mobileAuthCryptoProvider,
        Provider<UserProfileRepository2> userProfileRepositoryProvider, Provider<ProfileStore> profileStoreProvider,
        Provider<ClientRepository> clientRepositoryProvider, Provider<JsonSerializer> jsonSerializerProvider, Provider<ErrorTransformers> errorTransformersProvider) {
        this.errorHandler = errorHandlerProvider;
        this.mobileAuthCrypto = mobileAuthCryptoProvider;
        this.userProfileRepository = userProfileRepositoryProvider;
        this.profileStore = profileStoreProvider;
        this.clientRepository = clientRepositoryProvider;
        this.jsonSerializer = jsonSerializerProvider;
        this.errorTransformers = errorTransformersProvider;
    }

    public static PendingMobileAuthRequestFetcherFactory create(Provider<ErrorHandler> errorHandlerProvider, Provider<MobileAuthCrypto> mobileAuthCryptoProvider,
        Provider<UserProfileRepository2> userProfileRepositoryProvider, Provider<ProfileStore> profileStoreProvider,
        Provider<ClientRepository> clientRepositoryProvider, Provider<JsonSerializer> jsonSerializerProvider, Provider<ErrorTransformers> errorTransformersProvider) {
        return new PendingMobileAuthRequestFetcherFactory(errorHandlerProvider, mobileAuthCryptoProvider, userProfileRepositoryProvider, profileStoreProvider, clientRepositoryProvider, jsonSerializerProvider, errorTransformersProvider);
    }

    @Override
    public final Object get() {
        // Every call returns a separate PushAuthenticator. Because of the raw return type, a wrong
        // cast shows up as ClassCastException in the calling code, not here.
        return new PushAuthenticator(this.errorHandler.get(), this.mobileAuthCrypto.get(), this.userProfileRepository.get(), this.profileStore.get(), this.clientRepository.get(), this.jsonSerializer.get(), this.errorTransformers.get());
    }
}
