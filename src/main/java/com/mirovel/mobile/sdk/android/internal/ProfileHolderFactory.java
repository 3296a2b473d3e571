/*
 * Dagger factory that creates a new ProfileHolder on each get, so sharing a single holder depends
 * on the caller reusing the result; getInstance returns one lazily created factory.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ProfileHolderFactory implements Factory {
    public ProfileHolderFactory()
    {
    }

    @Override
    public final Object get() {
        return new ProfileHolder();
    }

    public static ProfileHolderFactory getInstance() {
        return InstanceHolder.instance;
    }

    static final class InstanceHolder
    {
        private static final ProfileHolderFactory instance = new ProfileHolderFactory();
    }
}
