/*
 * Dagger factory that yields an AppToWebSingleSignOnClient by handing the Retrofit instance from
 * its provider to NetworkClientsModule.provideAppToWebSingleSignOnClient. The module and the
 * provider are fixed when create() builds the factory.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.AppToWebSingleSignOnClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppToWebSingleSignOnClientFactory implements Factory {

    private final NetworkClientsModule module;
    private final Provider<Retrofit> retrofitProvider;

    private AppToWebSingleSignOnClientFactory(NetworkClientsModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.retrofitProvider = provider;
    }

    public static AppToWebSingleSignOnClientFactory create(NetworkClientsModule module, Provider<Retrofit> provider) {
        return new AppToWebSingleSignOnClientFactory(module, provider);
    }

    @Override
    public final Object get() {
        // The Retrofit provider is asked again on every get(), and checkNotNullFromProvides throws
        // NullPointerException if the module method returns null.
        return (AppToWebSingleSignOnClient) Preconditions.checkNotNullFromProvides(this.module.provideAppToWebSingleSignOnClient(this.retrofitProvider.get()));
    }
}
