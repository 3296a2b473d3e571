/*
 * JSON body that opens a handshake. It sends the client assertion with its type, plus a session
 * public key and a session signature.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class HandshakeInitRequest(
    @SerializedName(value = "client_assertion_type")
    val assertionType: String,
    @SerializedName(value = "client_assertion")
    val assertion: String,
    @SerializedName(value = "client_session_pubkey")
    val sessionPublicKey: String,
    @SerializedName(value = "client_session_signature")
    val sessionSignature: String
)
