/*
 * Dagger factory that builds a new AuthenticatorManager on each get(), resolving the
 * UserProfileRepository2 and ProfileStorageRepository providers at call time.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyStorageMigrationFactory implements Factory<AuthenticatorManager>
{
    private final Provider<UserProfileRepository2> firstProvider;
    private final Provider<ProfileStorageRepository> secondProvider;
    
    private KeyStorageMigrationFactory(final Provider<UserProfileRepository2> firstProvider, final Provider<ProfileStorageRepository> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
    
    public static KeyStorageMigrationFactory create(final Provider<UserProfileRepository2> provider, final Provider<ProfileStorageRepository> provider2) {
        return new KeyStorageMigrationFactory(provider, provider2);
    }
    
    @Override
    public final AuthenticatorManager get() {
        // The first provider's value goes first and the second provider's value second, the same
        // order create() receives them in. The providers have different types, so swapping them
        // would fail to compile.
        return new AuthenticatorManager(this.firstProvider.get(), this.secondProvider.get());
    }
}
