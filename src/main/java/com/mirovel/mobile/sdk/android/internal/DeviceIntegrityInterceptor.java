/*
 * OkHttp interceptor that gates every outgoing request on the AccessManager status: a false result
 * lets the request continue down the chain, a true result aborts it with an IOException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor created for checking device integrity status.
 */

@Singleton
public final class DeviceIntegrityInterceptor implements Interceptor {
    private final AccessManager integrityChecker;

    @Inject()
    public DeviceIntegrityInterceptor(AccessManager checker){
        this.integrityChecker = checker;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Single<Boolean> integrity = integrityChecker.checkStatus();
        // blockingGet waits on the calling network thread until checkStatus emits; an error from
        // that Single is rethrown here, so the request is never sent.
        boolean integrityCheckFailed = integrity.blockingGet();
        if (!integrityCheckFailed) {
            return chain.proceed(chain.request());
        }
        throw new IOException("Device integrity check failed");
    }
}
