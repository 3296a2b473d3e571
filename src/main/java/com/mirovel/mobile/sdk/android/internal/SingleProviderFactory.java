/*
 * A Dagger factory that wraps the AccessManager from its provider in a new
 * DeviceIntegrityInterceptor2 on every get, returned typed as Object.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleProviderFactory implements Factory {
    private final Provider<AccessManager> provider;

    private SingleProviderFactory(Provider<AccessManager> provider){
        this.provider = provider;
    }

    public static SingleProviderFactory create(Provider<AccessManager> provider){
        return new SingleProviderFactory(provider);
    }

    @Override
    public final Object get(){
        return new DeviceIntegrityInterceptor2(this.provider.get());
    }
}
