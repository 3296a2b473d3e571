/*
 * Holds an EC public key's x and y coordinates as strings.
 */
package com.mirovel.mobile.sdk.android.internal

internal data class EcdsaKey(
    val x: String,
    val y: String,

)
