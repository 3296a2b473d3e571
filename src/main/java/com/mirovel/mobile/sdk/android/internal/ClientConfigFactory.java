/*
 * A Dagger factory that builds a UserAgentProvider from a client config model, device capabilities
 * and token info. Each get() calls all three providers at that moment and returns a new
 * UserAgentProvider, so this factory caches nothing.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientConfigFactory implements Factory<UserAgentProvider> {

    private final Provider<MirovelClientConfigModel> configModelProvider;
    private final Provider<DeviceCapabilities> dependencyProvider;
    private final Provider<TokenInfo> clientProvider;

    /**
     * Private; instances come from create, which only forwards the three providers.
     */
    private ClientConfigFactory(Provider<MirovelClientConfigModel> configModelProvider, Provider<DeviceCapabilities> dependencyProvider, Provider<TokenInfo> clientProvider) {
        this.configModelProvider = configModelProvider;
        this.dependencyProvider = dependencyProvider;
        this.clientProvider = clientProvider;
    }

    public static ClientConfigFactory create(Provider<MirovelClientConfigModel> configModelProvider, Provider<DeviceCapabilities> dependencyProvider, Provider<TokenInfo> clientProvider) {
        return new ClientConfigFactory(configModelProvider, dependencyProvider, clientProvider);
    }

    @Override
    public UserAgentProvider get() {
        // Arguments are passed by position: config model, device capabilities, token info.
        return new UserAgentProvider(configModelProvider.get(), dependencyProvider.get(), clientProvider.get());
    }
}
