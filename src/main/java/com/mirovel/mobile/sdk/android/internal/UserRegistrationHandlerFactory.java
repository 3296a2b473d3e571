/*
 * Dagger factory that builds a new RegistrationManager on each get() from four providers, which
 * supply a ProfileStreamProvider, a LogoutManager, a UserRegistrationManager and a
 * RegistrationErrorMapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRegistrationHandlerFactory implements Factory<RegistrationManager> {

    private final Provider<ProfileStreamProvider> mobileAuthProvider;
    private final Provider<LogoutManager> pushProvider;
    private final Provider<UserRegistrationManager> storageProvider;
    private final Provider<RegistrationErrorMapper> clockProvider;

    private UserRegistrationHandlerFactory(
        final Provider<ProfileStreamProvider> mobileAuthProvider,
        final Provider<LogoutManager> pushProvider,
        final Provider<UserRegistrationManager> storageProvider,
        final Provider<RegistrationErrorMapper> clockProvider) {
        this.mobileAuthProvider = mobileAuthProvider;
        this.pushProvider = pushProvider;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * The four providers keep this order through the private constructor and into get().
     */
    public static UserRegistrationHandlerFactory create(
        final Provider<ProfileStreamProvider> provider1,
        final Provider<LogoutManager> provider2,
        final Provider<UserRegistrationManager> provider3,
        final Provider<RegistrationErrorMapper> provider4) {
        return new UserRegistrationHandlerFactory(provider1, provider2, provider3, provider4);
    }

    public RegistrationManager get() {
        // All four providers are called on each get(), in constructor-argument order, so each
        // RegistrationManager receives whatever instances the providers hand out at that moment,
        // fresh or shared according to their scope.
        return new RegistrationManager(
            mobileAuthProvider.get(),
            pushProvider.get(),
            storageProvider.get(),
            clockProvider.get()
        );
    }
}
