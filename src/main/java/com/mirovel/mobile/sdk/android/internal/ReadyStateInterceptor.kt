/*
 * Fails each request with NoNetworkException, before it is sent, unless the flag provider is
 * present and its isEnabled flag is true.
 */
package com.mirovel.mobile.sdk.android.internal

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class ReadyStateInterceptor @Inject internal constructor(private val flagProvider: FlagProvider?) : Interceptor {

    @Throws(IOException::class, NoNetworkException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (flagProvider?.isEnabled != true) {
            throw NoNetworkException()
        }
        return chain.proceed(chain.request())
    }
}
