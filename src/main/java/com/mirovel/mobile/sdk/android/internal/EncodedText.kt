/*
 * Keeps text as UTF-8 bytes in BinaryValue and decodes a fresh byte copy back to a String.
 */
package com.mirovel.mobile.sdk.android.internal

class EncodedText : BinaryValue {

    constructor(value: String?) : super(value?.toByteArray(Encodings.UTF8))

    constructor(other: EncodedText?) : super(other?.copyBytes())

    override fun toString(): String {
        return String(copyBytes(), Encodings.UTF8)
    }
}
