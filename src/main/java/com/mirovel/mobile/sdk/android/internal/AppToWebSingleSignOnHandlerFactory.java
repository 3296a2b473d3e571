/*
 * Dagger factory that builds AppToWebSingleSignOnManager objects. create() wraps three providers;
 * each get() pulls a client repository, an interactor and an error mapper from them at call time
 * and caches nothing between calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() reads all three providers and builds a new AppToWebSingleSignOnManager.
 */
public final class AppToWebSingleSignOnHandlerFactory implements Factory {

    private final Provider<ClientRepository> provider1;

    private final Provider<AppToWebSingleSignOnInteractor> provider2;

    private final Provider<AppToWebSingleSignOnErrorMapper> provider3;

    /**
     * Private, so instances are made only through create().
     */
    private AppToWebSingleSignOnHandlerFactory(Provider<ClientRepository> provider1, Provider<AppToWebSingleSignOnInteractor> provider2,
            Provider<AppToWebSingleSignOnErrorMapper> provider3) {
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
    }

    public static AppToWebSingleSignOnHandlerFactory create(Provider<ClientRepository> provider1, Provider<AppToWebSingleSignOnInteractor> provider2,
            Provider<AppToWebSingleSignOnErrorMapper> provider3) {
        return new AppToWebSingleSignOnHandlerFactory(provider1, provider2, provider3);
    }

    /**
     * Factory is used raw here, so get() returns Object and callers get the manager without a
     * compile-time type.
     */
    @Override
    public final Object get() {
        // Providers are read in field order, once per get() call.
        ClientRepository obj = this.provider1.get();
        AppToWebSingleSignOnInteractor obj2 = this.provider2.get();
        AppToWebSingleSignOnErrorMapper obj3 = this.provider3.get();
        // The argument order must match the constructor's: client, service, then error mapper.
        return new AppToWebSingleSignOnManager(obj, obj2, obj3);
    }
}
