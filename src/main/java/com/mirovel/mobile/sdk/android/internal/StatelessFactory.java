/*
 * Dagger factory with no state, shared as one instance through a lazy holder; each get() builds a
 * new IdentityProviderRepository.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class StatelessFactory implements Factory<IdentityProviderRepository> {
    /**
     * The holder class is loaded on the first call, which creates the single instance then; later
     * calls return that same instance.
     */
    public static StatelessFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public final IdentityProviderRepository get() {
        return new IdentityProviderRepository();
    }

    static final class SingletonHolder {
        private static final StatelessFactory INSTANCE = new StatelessFactory();
    }
}
