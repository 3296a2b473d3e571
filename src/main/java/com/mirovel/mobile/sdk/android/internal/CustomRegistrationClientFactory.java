/*
 * A Dagger factory that builds the CustomRegistrationClient by passing a Retrofit instance from
 * its provider to NetworkClientsModule.provideCustomRegistrationClient. Instances come only from
 * create.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomRegistrationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CustomRegistrationClientFactory implements Factory<CustomRegistrationClient> {
    private final NetworkClientsModule module;
    private final Provider<Retrofit> retrofitProvider;

    private CustomRegistrationClientFactory(NetworkClientsModule networkClientsModule, Provider<Retrofit> provider) {
        this.module = networkClientsModule;
        this.retrofitProvider = provider;
    }

    public static CustomRegistrationClientFactory create(NetworkClientsModule networkClientsModule, Provider<Retrofit> provider) {
        return new CustomRegistrationClientFactory(networkClientsModule, provider);
    }

    @Override
    public final CustomRegistrationClient get() {
        // Each get asks the provider and the module again. checkNotNullFromProvides throws if the
        // module returns null, so a null client is never injected.
        return Preconditions.checkNotNullFromProvides(module.provideCustomRegistrationClient(retrofitProvider.get()));
    }
}
