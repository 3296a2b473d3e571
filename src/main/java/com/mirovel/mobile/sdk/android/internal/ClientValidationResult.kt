/*
 * Pairs a client config with whether it came from the cache.
 */
package com.mirovel.mobile.sdk.android.internal

data class ClientValidationResult(val clientConfig: ClientConfig, val isCached: Boolean)
