/*
 * Holds one provider and turns its value into a ProfileValidator2. The private constructor and
 * create() leave the provider lookup until get().
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ProfileValidator2 on every get(), backed by the current
 * UserProfileDeregistrar.
 */
public final class PinVerifierAccessorFactory implements Factory {

    /**
     * Stored unread until get(), so a new UserProfileDeregistrar is requested on every call.
     */
    private final Provider<UserProfileDeregistrar> userProfileDeregistrar;

    private PinVerifierAccessorFactory(Provider<UserProfileDeregistrar> provider) {
        this.userProfileDeregistrar = provider;
    }

    public static PinVerifierAccessorFactory create(Provider<UserProfileDeregistrar> provider) {
        return new PinVerifierAccessorFactory(provider);
    }

    /**
     * This is a raw Factory, so the result comes back as Object and callers must cast it to
     * ProfileValidator2.
     */
    @Override
    public final Object get() {
        UserProfileDeregistrar userProfileDeregistrar2 = (UserProfileDeregistrar) this.userProfileDeregistrar.get();
        return new ProfileValidator2(userProfileDeregistrar2);
    }
}
