/*
 * Converts byte arrays into char arrays, with two decoding variants.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface ByteCharConverter {
    char[] bytesToChars(final byte[] bytes);

    char[] bytesToCharsWithCharset(final byte[] bytes);
}
