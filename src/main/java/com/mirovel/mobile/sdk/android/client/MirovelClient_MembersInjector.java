package com.mirovel.mobile.sdk.android.client;

import com.mirovel.mobile.sdk.android.internal.MirovelSdkFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for MirovelClient. It assigns the sdkClient field directly, so that
 * field must stay non-private and in this package.
 */
public final class MirovelClient_MembersInjector implements MembersInjector<MirovelClient> {
    private final Provider<MirovelSdkFacade> sdkClientProvider;

    public MirovelClient_MembersInjector(Provider<MirovelSdkFacade> sdkClientProvider) {
        this.sdkClientProvider = sdkClientProvider;
    }

    public static MembersInjector<MirovelClient> create(Provider<MirovelSdkFacade> sdkClientProvider) {
        return new MirovelClient_MembersInjector(sdkClientProvider);
    }

    @Override
    public final void injectMembers(MirovelClient instance) {
        // The provider is asked for a value on every injection. Whether that value is a new facade
        // depends on its scope in the component.
        injectSdkClient(instance, sdkClientProvider.get());
    }

    public static void injectSdkClient(MirovelClient instance, MirovelSdkFacade sdkClient) {
        instance.sdkClient = sdkClient;
    }
}
