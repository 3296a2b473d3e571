/*
 * Holds the grant type, redirect URI and authorization code that together make up one
 * authorization grant.
 */
package com.mirovel.mobile.sdk.android.internal

internal data class AuthorizationGrant (
    val grantType: GrantType,
    val redirectURI: String,
    val authorizationCode: String
)
