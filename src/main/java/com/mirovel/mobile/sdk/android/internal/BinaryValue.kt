/*
 * Base for values that wrap a byte array, with copies made going in and out and with equality
 * based on content.
 */
package com.mirovel.mobile.sdk.android.internal

import java.util.Arrays

abstract class BinaryValue protected constructor(bytes: ByteArray?) {

    /**
     * Null input becomes an empty array, and the input is cloned so that later edits to the
     * caller's array leave this value unchanged.
     */
    private val bytes: ByteArray = bytes?.clone() ?: ByteArray(0)

    fun copyBytes(): ByteArray = bytes.clone()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only instances of the exact same runtime class can be equal, so two different subclasses
        // holding identical bytes are not equal.
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        return Arrays.equals(bytes, (other as BinaryValue).copyBytes())
    }

    override fun hashCode(): Int {
        return bytes.contentHashCode()
    }
}
