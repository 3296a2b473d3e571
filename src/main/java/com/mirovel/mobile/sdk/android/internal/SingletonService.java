/*
 * Empty @Singleton type whose @Inject constructor lets Dagger create and scope it.
 */
package com.mirovel.mobile.sdk.android.internal;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton public final class SingletonService {

    @Inject
    public SingletonService() {
    }
}
