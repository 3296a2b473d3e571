/*
 * Immutable holder for a redirect Uri and a token, exposed through the app-to-web single sign-on
 * interface, with value equality over both fields.
 */
package com.mirovel.mobile.sdk.android.internal

import android.net.Uri

import com.mirovel.mobile.sdk.android.model.MirovelAppToWebSingleSignOn

class AppToWebSsoData(private val redirectUrl: Uri, private val token: String) : MirovelAppToWebSingleSignOn {

    override fun getRedirectUrl(): Uri = redirectUrl

    override fun getToken(): String = token

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppToWebSsoData) return false

        if (redirectUrl != other.redirectUrl) return false
        if (token != other.token) return false

        return true
    }

    /**
     * Folds the token's hash into the Uri's hash with the usual 31 multiplier, so instances that
     * are equal under equals also hash alike.
     */
    override fun hashCode(): Int {
        var result = redirectUrl.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppToWebSSO(uri=$redirectUrl, token=$token)"

    }
}
