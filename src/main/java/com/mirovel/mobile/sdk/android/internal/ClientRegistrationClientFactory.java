/*
 * A Dagger factory that builds the ClientRegistrationClient by passing a Retrofit instance from
 * its provider to NetworkClientsModule.provideClientRegistrationClient. Instances come only from
 * create.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.ClientRegistrationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ClientRegistrationClientFactory implements Factory<ClientRegistrationClient> {
    private final NetworkClientsModule module;
    private final Provider<Retrofit> retrofitProvider;

    private ClientRegistrationClientFactory(NetworkClientsModule networkClientsModule, Provider<Retrofit> provider) {
        this.module = networkClientsModule;
        this.retrofitProvider = provider;
    }

    public static ClientRegistrationClientFactory create(NetworkClientsModule networkClientsModule, Provider<Retrofit> provider) {
        return new ClientRegistrationClientFactory(networkClientsModule, provider);
    }

    @Override
    public final ClientRegistrationClient get() {
        // Each get asks the provider and the module again. checkNotNullFromProvides throws if the
        // module returns null, so a null client is never injected.
        return Preconditions.checkNotNullFromProvides(module.provideClientRegistrationClient(retrofitProvider.get()));
    }
}
