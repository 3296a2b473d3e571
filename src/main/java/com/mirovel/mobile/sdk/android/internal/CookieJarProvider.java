/*
 * Wraps one CookieManager and hands out OkHttp cookie jars backed by it, with the cookie policy
 * chosen on each call.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.CookieJar;
import okhttp3.JavaNetCookieJar;

@Singleton
public final class CookieJarProvider {

    private final CookieManager cookieManager;

    @Inject
    public CookieJarProvider(final CookieManager cookieManager) {
        this.cookieManager = cookieManager;
        // Installing the manager as the JVM-wide default makes every java.net CookieHandler user
        // share its cookies; each new instance replaces the default again.
        CookieHandler.setDefault(this.cookieManager);
    }

    public CookieJar createCookieJar(final boolean isEnabledCookie) {
        // The policy lives on the shared manager, so it also applies to every jar returned
        // earlier.
        cookieManager.setCookiePolicy(isEnabledCookie ? CookiePolicy.ACCEPT_ORIGINAL_SERVER : CookiePolicy.ACCEPT_NONE);

        // Disabling also wipes stored cookies, so jars created earlier stop sending them.
        if (!isEnabledCookie) {
            final CookieStore cookieStore = cookieManager.getCookieStore();

            if (cookieStore != null) {
                cookieStore.removeAll();
            }
        }

        return new JavaNetCookieJar(cookieManager);
    }
}
