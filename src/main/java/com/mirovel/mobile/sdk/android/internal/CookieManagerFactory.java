/*
 * Dagger factory that returns ClientModule.provideCookieManager() on each get(). The result passes
 * through Preconditions.checkNotNullFromProvides, which throws a NullPointerException if the
 * module returns null.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

public final class CookieManagerFactory implements Factory<CookieManager> {

    private final ClientModule module;

    private CookieManagerFactory (ClientModule module) {
        this.module = module;
    }

    public static CookieManagerFactory create(ClientModule module) {
        return new CookieManagerFactory(module);
    }

    @Override
    public CookieManager get() {
        return Preconditions.checkNotNullFromProvides(this.module.provideCookieManager());
    }

}
