/*
 * Builds, when called, the request that finishes client registration: the EC key's coordinates
 * become the only entry of a one-key JWK set, and the request declares the private_key_jwt method
 * and every grant type.
 */
package com.mirovel.mobile.sdk.android.internal

import java.util.concurrent.Callable

internal class ClientAssertionCallable (
    private val settings: ClientRegistrationService,
    private val clientId: String,
    private val subject: Version,
    private val audiences: Array<String>,
    private val ecdsaKey: EcdsaKey
) : Callable<ClientRegistrationFinishRequest?> {

    override fun call(): ClientRegistrationFinishRequest {
        val jwkRequest = JwkRequest(ecdsaKey.x, ecdsaKey.y, "EC", "P-256")
        val jwksRequest = JwksRequest(arrayOf(jwkRequest))
        // Takes every GrantType constant in declaration order, so adding a constant to the enum
        // adds it to each registration request.
        val grantTypeValues = GrantType.values().map { it.value }.toTypedArray()
        return ClientRegistrationFinishRequest(audiences, clientId, "private_key_jwt", grantTypeValues, jwksRequest, subject.toString())
    }
}
