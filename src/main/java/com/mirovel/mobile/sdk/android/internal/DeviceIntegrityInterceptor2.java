/*
 * An OkHttp interceptor that runs the AccessManager security check before each request and lets
 * the request go on only when the check yields false.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Response;

@Singleton
public final class DeviceIntegrityInterceptor2 implements Interceptor {
    private final AccessManager integrityChecker;

    @Inject
    public DeviceIntegrityInterceptor2(AccessManager accessManager) {
        this.integrityChecker = accessManager;
    }

    public final Response intercept(Chain intChain) throws IOException {
        // blockingGet holds the calling network thread until the check emits. A true result aborts
        // the call with an IOException.
        if (integrityChecker.checkSecurity().blockingGet()) {
            throw new IOException("Device integrity check failed");
        }
        return intChain.proceed(intChain.request());
    }
}
