/*
 * A dependency-injection factory for StringUtils. create keeps a PushRequestDenier provider, and
 * each get call builds a new StringUtils around the denier that the provider returns.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObjectFactory
    implements Factory<StringUtils> {

    private final Provider<PushRequestDenier> provider;

    private ObjectFactory(Provider<PushRequestDenier> provider) {
        this.provider = provider;
    }

    public static ObjectFactory create(Provider<PushRequestDenier> provider) {
        return new ObjectFactory(provider);
    }

    public final StringUtils get() {
        return new StringUtils(provider.get());
    }
}
