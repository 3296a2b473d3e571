/*
 * Dagger factory that builds a new CookieJarProvider on every get call from the CookieManager its
 * provider supplies. Because that constructor installs the manager as the JVM default
 * CookieHandler, each get call installs it again.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import java.net.CookieManager;

import javax.inject.Provider;

public final class CookieManagerProviderFactory implements Factory<CookieJarProvider> {

    private final Provider<CookieManager> cookieManagerProvider;

    private CookieManagerProviderFactory(Provider<CookieManager> provider) {
        this.cookieManagerProvider = provider;
    }

    public static CookieManagerProviderFactory create(Provider<CookieManager> provider) {
        return new CookieManagerProviderFactory(provider);
    }

    @Override
    public final CookieJarProvider get() {
        return new CookieJarProvider(this.cookieManagerProvider.get());
    }
}
