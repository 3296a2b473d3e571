/*
 * Supplies DeviceAuthenticator objects to Dagger from four providers. create stores them, and each
 * get() resolves all four in field order and builds a new authenticator, so nothing is cached
 * here.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskFactory implements Factory {
    private final Provider<ProfileStreamProvider> profileStreamProvider;
    private final Provider<AuthenticatorRegistry> pushProvider;
    private final Provider<AuthInfoRepository> sessionProvider;
    private final Provider<AuthPlaceholder> authPlaceholder;

    /**
     * Private, so instances come only through create. No null checks are made, so a null provider
     * fails only in get().
     */
    private TaskFactory(Provider<ProfileStreamProvider> profileStreamProvider, Provider<AuthenticatorRegistry> pushProvider, Provider<AuthInfoRepository> sessionProvider, Provider<AuthPlaceholder> authPlaceholder) {
        this.profileStreamProvider = profileStreamProvider;
        this.pushProvider = pushProvider;
        this.sessionProvider = sessionProvider;
        this.authPlaceholder = authPlaceholder;
    }

    public static TaskFactory create(Provider<ProfileStreamProvider> profileStreamProvider, Provider<AuthenticatorRegistry> pushProvider, Provider<AuthInfoRepository> sessionProvider, Provider<AuthPlaceholder> authPlaceholder) {
        return new TaskFactory(profileStreamProvider, pushProvider, sessionProvider, authPlaceholder);
    }

    @Override
    public final Object get() {
        // Providers are resolved left to right. If one throws, those after it are not queried and
        // no authenticator is made.
        return new DeviceAuthenticator(profileStreamProvider.get(), pushProvider.get(), sessionProvider.get(), authPlaceholder.get());
    }
}
