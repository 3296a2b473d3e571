/*
 * Holds the server session public key and signature returned when a handshake starts, both as
 * strings.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

internal data class HandshakeInitResponse(
    @SerializedName("server_session_pubkey")
    val sessionPublicKey: String? = null,
    @SerializedName("server_session_signature")
    val sessionSignature: String? = null
)
