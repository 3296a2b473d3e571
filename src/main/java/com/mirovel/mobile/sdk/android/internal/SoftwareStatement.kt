/*
 * Plain value holder for iat, exp, software, platform, API version and client name.
 */
package com.mirovel.mobile.sdk.android.internal

data class SoftwareStatement(
    val iat: Long,
    val exp: Long,
    val softwareId: String,
    val softwareVersion: String,
    val platform: String,
    val platformVersion: String,
    val apiVersion: Int,
    val clientName: String
)
