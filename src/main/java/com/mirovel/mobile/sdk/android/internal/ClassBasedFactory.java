/*
 * Dagger factory that builds a new SecurityFlags from whatever Class the provider yields. The
 * constructor is private, so instances come only from create().
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassBasedFactory implements Factory<Object> {
    private final Provider<Class> classProvider;

    private ClassBasedFactory(Provider<Class> classProvider2) {
        this.classProvider = classProvider2;
    }

    public static ClassBasedFactory create(Provider<Class> classProvider2) {
        return new ClassBasedFactory(classProvider2);
    }

    @Override
    public final Object get() {
        // The provider is asked again on every get(), so each SecurityFlags gets the provider's
        // current value.
        return new SecurityFlags(this.classProvider.get());
    }
}
