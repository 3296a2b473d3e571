/*
 * Raw Dagger factory that returns the ClientModule's KeyguardManager as an Object on each get(),
 * so callers must cast the result themselves.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class KeyguardManagerFactory implements Factory {
    private final ClientModule module;

    private KeyguardManagerFactory(ClientModule module) {
        this.module = module;
    }

    public static KeyguardManagerFactory create(ClientModule module) {
        return new KeyguardManagerFactory(module);
    }

    @Override
    public final Object get() {
        return this.module.provideKeyguardManager();
    }
}
