/*
 * Builds a Basic Authorization header value by joining username and password with a colon,
 * encoding the UTF-8 bytes through the injected encoder's encodeNoWrap, and prefixing "Basic ".
 */
package com.mirovel.mobile.sdk.android.internal

import javax.inject.Inject

internal class BasicAuthHeaderFactory @Inject constructor(
    private val encoder: Base64Codec
) {
    fun createHeader(username: String?, password: String?): String {
        // A Kotlin string template renders a null argument as the text null.
        val credentials = "$username:$password"
        val credentialsBytes = credentials.toByteArray(Encodings.UTF8)
        return "Basic ${encoder.encodeNoWrap(credentialsBytes)}"
    }
}
