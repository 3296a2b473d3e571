/*
 * Dagger factory that builds a new AppToWebSingleSignOnInteractor on each get() from three
 * injected providers, asking each provider again on every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppToWebSingleSignOnInteractorFactory implements Factory {

    private final Provider<UserProfileHolder> secondProvider;
    private final Provider<AppToWebSingleSignOnManager2> firstProvider;
    private final Provider<AppToWebSingleSignOnErrorMapper> thirdProvider;

    private AppToWebSingleSignOnInteractorFactory(Provider<UserProfileHolder> provider, Provider<AppToWebSingleSignOnManager2> provider2, Provider<AppToWebSingleSignOnErrorMapper> provider3) {
        this.secondProvider = provider;
        this.firstProvider = provider2;
        this.thirdProvider = provider3;
    }

    /**
     * The only way to obtain the factory, since the constructor is private; the providers are
     * stored as given.
     */
    public static AppToWebSingleSignOnInteractorFactory create(Provider<UserProfileHolder> provider, Provider<AppToWebSingleSignOnManager2> provider2, Provider<AppToWebSingleSignOnErrorMapper> provider3) {
        return new AppToWebSingleSignOnInteractorFactory(provider, provider2, provider3);
    }

    @Override
    public final Object get() {
        // Arguments are positional: the interactor receives the UserProfileHolder, then the
        // AppToWebSingleSignOnManager2, then the AppToWebSingleSignOnErrorMapper, and get() is
        // declared to return Object because the raw Factory type is implemented.
        return new AppToWebSingleSignOnInteractor(this.secondProvider.get(), this.firstProvider.get(), this.thirdProvider.get());
    }
}
