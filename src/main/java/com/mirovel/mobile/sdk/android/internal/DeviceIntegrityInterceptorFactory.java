/*
 * Dagger factory that builds DeviceIntegrityInterceptor from a provided AccessManager.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceIntegrityInterceptorFactory implements Factory<DeviceIntegrityInterceptor> {
    private final Provider<AccessManager> accessManagerProvider;

    private DeviceIntegrityInterceptorFactory(Provider<AccessManager> provider) {
        this.accessManagerProvider = provider;
    }

    public static DeviceIntegrityInterceptorFactory create(Provider<AccessManager> provider) {
        return new DeviceIntegrityInterceptorFactory(provider);
    }

    @Override
    public DeviceIntegrityInterceptor get() {
        // Each get constructs a new interceptor and fetches the AccessManager from its provider at
        // that moment, not when the factory is created.
        return new DeviceIntegrityInterceptor(this.accessManagerProvider.get());
    }
}
