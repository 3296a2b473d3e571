/*
 * Holds PIN rules and checks a PIN against an exact-match blacklist.
 */
package com.mirovel.mobile.sdk.android.internal

data class PinPolicy(val maxSimilarDigits: Int,
                     val isSequencesAllowed: Boolean,
                     private val blackList: List<String>,
                     val length: Int) {

    /**
     * An empty blacklist returns false; otherwise the whole PIN must equal an entry, so 1234 does
     * not match 12345.
     */
    fun isBlacklisted(pinvalue: CharArray): Boolean {
        if (blackList.isEmpty()) {
            return false
        }
        val pinString = String(pinvalue)
        return blackList.any{ it == pinString}
    }

    companion object
}
