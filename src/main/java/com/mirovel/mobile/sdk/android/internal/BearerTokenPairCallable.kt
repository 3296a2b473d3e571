/*
 * When called, pairs a "Bearer "-prefixed header value, built from the token's string form, with a
 * CreateLoginTokenRequest for the target URL, so the caller receives both together.
 */
package com.mirovel.mobile.sdk.android.internal

import java.util.concurrent.Callable

internal class BearerTokenPairCallable(
    private val appToWebSingleSignOnManager: AppToWebSingleSignOnManager2,
    private val targetUrl: String,
    private val token: BinaryValue
) : Callable<Pair<String, CreateLoginTokenRequest>> {

    override fun call(): Pair<String, CreateLoginTokenRequest> {
        return "Bearer $token" to CreateLoginTokenRequest(targetUrl)
    }
}
