/*
 * Lazily builds an Authorization value by putting "Bearer " before the access token's string form.
 */
package com.mirovel.mobile.sdk.android.internal

import java.util.concurrent.Callable

internal class BearerTokenCallable(
    private val tokenStorage: ClientStore,
    private val accessToken: EncodedText
) : Callable<String?> {

    override fun call(): String? {
        return "Bearer $accessToken"
    }
}
