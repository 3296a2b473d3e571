/*
 * Deprecated client id and secret holder; its nested provider returns the stored auth state's
 * string form as the secret, or null when none is held.
 */
package com.mirovel.mobile.sdk.android.internal

import javax.inject.Inject

@Deprecated("")
internal data class OAuthClientCredentials(val clientId: String,
                                    val clientSecret: String,
                                    private val clientSecretEncrypted: Boolean) {

    class CredentialsProvider @Inject
    constructor(private val credentialsSource: UserProfileHolder) {

        fun getClientSecret() : String? = credentialsSource.getAuthState()?.toString()
    }
}
