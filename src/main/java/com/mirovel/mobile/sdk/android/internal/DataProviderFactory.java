/*
 * A Dagger provision factory that creates a new DataProvider from four providers on each call to
 * get. The field names do not match the types they supply, so the constructor order is what
 * matters.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataProviderFactory implements Factory<DataProvider> {

    /**
     * Supplies the TokenInfo, which is the first DataProvider argument.
     */
    private final Provider<TokenInfo> userProvider;
    private final Provider<ClientStore2> clientProvider;
    /**
     * Supplies a Base64Codec, not a store, and is passed third.
     */
    private final Provider<Base64Codec> storeProvider;
    /**
     * Supplies the ClientRepository, which is the last argument.
     */
    private final Provider<ClientRepository> sessionProvider;

    private DataProviderFactory(Provider<TokenInfo> userProvider,
                                Provider<ClientStore2> clientProvider,
                                Provider<Base64Codec> storeProvider,
                                Provider<ClientRepository> sessionProvider) {
        this.userProvider = userProvider;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
        this.sessionProvider = sessionProvider;
    }

    public static DataProviderFactory create(Provider<TokenInfo> userProvider,
                                             Provider<ClientStore2> clientProvider,
                                             Provider<Base64Codec> storeProvider,
                                             Provider<ClientRepository> sessionProvider) {
        return new DataProviderFactory(userProvider, clientProvider, storeProvider, sessionProvider);
    }

    @Override
    public DataProvider get() {
        // Resolves all four providers on each call, so nothing is shared between the instances it
        // returns unless the providers themselves are scoped.
        return new DataProvider(userProvider.get(), clientProvider.get(), storeProvider.get(), sessionProvider.get());
    }
}
