/*
 * Dagger factory that builds a new AndroidAppIdProvider on each get() from the
 * MirovelClientConfigModel and ClientStore2 that its two providers supply. Nothing is cached here,
 * so any sharing comes from the scoping of the providers passed to create().
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientConfigFactory3 implements Factory {

    private final Provider<MirovelClientConfigModel> modelProvider;
    private final Provider<ClientStore2> storeProvider;

    private ClientConfigFactory3(Provider<MirovelClientConfigModel> provider, Provider<ClientStore2> provider2) {
        this.modelProvider = provider;
        this.storeProvider = provider2;
    }

    public static ClientConfigFactory3 create(Provider<MirovelClientConfigModel> provider, Provider<ClientStore2> provider2) {
        return new ClientConfigFactory3(provider, provider2);
    }

    @Override
    public final Object get() {
        // The model is requested before the store, and both go to the constructor in that order.
        MirovelClientConfigModel configModel = this.modelProvider.get();
        ClientStore2 store = this.storeProvider.get();
        return new AndroidAppIdProvider(configModel, store);
    }
}
