/*
 * Assembles an OAuth authorize URL from a base URL, client id, redirect URL and state, which the
 * constructor requires to be non-null, plus optional scopes, identity provider and language. The
 * optional values are set through chainable with-methods before buildUrl is called, and each call
 * overwrites the earlier value. buildUrl URL-encodes each value and leaves out any optional
 * parameter whose value is blank.
 */
package com.mirovel.mobile.sdk.android.internal

import com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider
import java.net.URLEncoder

internal class AuthorizationUrlBuilder(
    baseUrl: String?,
    redirectUrl: String?,
    clientId: String?,
    state: String?
) {

    /**
     * requireNotNull throws IllegalArgumentException with this message when the argument is null,
     * so construction fails before any URL is built.
     */
    private val baseUrl: String = requireNotNull(baseUrl) { "Required baseUrl param was null." }
    private val redirectUrl: String = requireNotNull(redirectUrl) { "Required redirectUrl param was null." }
    private val clientId: String = requireNotNull(clientId) { "Required clientId param was null." }
    private val state: String = requireNotNull(state) { "Required state param was null." }

    private var scope: String = ""
    private var identityProviderId: String = ""
    private var language: String = ""

    fun withIdentityProvider(identityProvider: MirovelIdentityProvider?): AuthorizationUrlBuilder {
        identityProviderId = identityProvider?.id ?: ""
        return this
    }

    fun withScopes(scopes: Array<String>?): AuthorizationUrlBuilder {
        // A null array gives an empty scope, which buildUrl omits; scopes read and write become
        // "read write", which encode turns into read+write.
        scope = (scopes.orEmpty()).joinToString(separator = SCOPE_DELIMITER)
        return this
    }

    fun withLanguage(language: String?): AuthorizationUrlBuilder {
        this.language = language ?: ""
        return this
    }

    fun buildUrl(): String {
        return buildString {
            append(baseUrl)
            append("/oauth/authorize")
            append("?response_type=code")
            append("&prompt=login")
            append("&client_id=").append(encode(clientId))
            append("&redirect_uri=").append(encode(redirectUrl))
            if (scope.isNotBlank()) append("&scope=").append(encode(scope))
            append("&state=").append(encode(state))
            if (identityProviderId.isNotBlank()) append("&idp=").append(encode(identityProviderId))
            if (language.isNotBlank()) append("&language=").append(encode(language))
        }.toString()
    }

    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    companion object {
        private const val SCOPE_DELIMITER = " "
    }
}
