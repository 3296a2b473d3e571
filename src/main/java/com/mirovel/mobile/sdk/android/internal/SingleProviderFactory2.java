package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MobileAuthEnrollmentChecker on each get(). Whether the enrollment manager is shared depends on
 * its provider's scope.
 */
public final class SingleProviderFactory2 implements Factory<Object> {
    private final Provider<MobileAuthEnrollmentManager> provider;

    private SingleProviderFactory2(Provider<MobileAuthEnrollmentManager> provider2) {
        this.provider = provider2;
    }

    public static SingleProviderFactory2 create(Provider<MobileAuthEnrollmentManager> provider2) {
        return new SingleProviderFactory2(provider2);
    }

    @Override
    public final Object get() {
        return new MobileAuthEnrollmentChecker(this.provider.get());
    }
}
