/*
 * Dagger factory that assembles a ClaimsBuilder from three injected providers: the client config
 * model, DeviceCapabilities and TokenInfo. The private constructor leaves create as the only way
 * to obtain the factory. Nothing is cached here, so whether callers share one ClaimsBuilder
 * depends on how the providers and the component scope them.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientConfigFactory2 implements Factory<ClaimsBuilder> {

    private final Provider<MirovelClientConfigModel> configProvider;
    private final Provider<DeviceCapabilities> storageProvider;
    private final Provider<TokenInfo> cacheProvider;

    private ClientConfigFactory2(final Provider<MirovelClientConfigModel> configProvider, final Provider<DeviceCapabilities> storageProvider,
                                 final Provider<TokenInfo> cacheProvider) {
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.cacheProvider = cacheProvider;
    }

    public static ClientConfigFactory2 create(final Provider<MirovelClientConfigModel> configProvider, final Provider<DeviceCapabilities> storageProvider,
                                              final Provider<TokenInfo> cacheProvider) {
        return new ClientConfigFactory2(configProvider, storageProvider, cacheProvider);
    }

    @Override
    public ClaimsBuilder get() {
        // Each get() resolves all three providers anew, in ClaimsBuilder's argument order; the
        // field named storageProvider is the one supplying DeviceCapabilities.
        MirovelClientConfigModel config = configProvider.get();
        DeviceCapabilities capabilities = storageProvider.get();
        TokenInfo cache = cacheProvider.get();
        return new ClaimsBuilder(config, capabilities, cache);
    }
}
