package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

/**
 * Raw Factory: get() returns Object, so callers must cast the keyguard manager.
 */
public final class ProviderFactory2 implements Factory {
    private final ClientModule module;

    private ProviderFactory2(ClientModule module) {
        this.module = module;
    }

    public static ProviderFactory2 create(ClientModule module) {
        return new ProviderFactory2(module);
    }

    @Override
    public final Object get() {
        // Calls the module on every get(); nothing is cached here.
        return this.module.provideKeyguardManager();
    }
}
