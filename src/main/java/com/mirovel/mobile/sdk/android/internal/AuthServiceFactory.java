/*
 * Supplies SecuritySettingsStorage for dependency injection from four providers: shared
 * preferences, a reseeding secure random source, a Base64 codec and an EmptyInjectable. create
 * only stores the providers. Each get call pulls one value from each provider and builds a new
 * storage object.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthServiceFactory
    implements Factory<SecuritySettingsStorage> {

    private final Provider<SharedPreferencesProvider> providerOne;
    private final Provider<ReseedingSecureRandom> providerTwo;
    private final Provider<Base64Codec> providerThree;
    private final Provider<EmptyInjectable> providerFour;

    private AuthServiceFactory(Provider<SharedPreferencesProvider> providerOne, Provider<ReseedingSecureRandom> providerTwo, Provider<Base64Codec> providerThree, Provider<EmptyInjectable> providerFour) {
        this.providerOne = providerOne;
        this.providerTwo = providerTwo;
        this.providerThree = providerThree;
        this.providerFour = providerFour;
    }

    public static AuthServiceFactory create(Provider<SharedPreferencesProvider> providerOne, Provider<ReseedingSecureRandom> providerTwo, Provider<Base64Codec> providerThree, Provider<EmptyInjectable> providerFour) {
        return new AuthServiceFactory(providerOne, providerTwo, providerThree, providerFour);
    }

    public final SecuritySettingsStorage get() {
        // The providers are read only at this point, so if any of them fails, the get call fails
        // and no storage is built.
        return new SecuritySettingsStorage(providerOne.get(), providerTwo.get(), providerThree.get(), providerFour.get());
    }
}
