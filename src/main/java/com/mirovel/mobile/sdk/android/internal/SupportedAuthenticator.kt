/*
 * Describes an authenticator and checks by exact match whether a profile id is among its
 * registered profiles.
 */
package com.mirovel.mobile.sdk.android.internal

data class SupportedAuthenticator(
    val id: String,
    val name: String,
    val isEnabled: Boolean,
    private val registeredProfiles: List<String>,
    val isCustomType: Boolean) {

    fun hasRegisteredProfile(profileId: String) = registeredProfiles.contains(profileId)

    companion object
}
