/*
 * Contract for Base64 encoding and decoding in the standard and URL-safe alphabets, with wrapping
 * and padding variants.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface Base64Codec {
   String encodeStandard(byte[] b);

   byte[] decodeStandard(String s);

   String encodeNoWrap(byte[] b);

   String encodeUrlSafe(byte[] b);

   String encodeUrlSafeNoPadding(byte[] b);

   byte[] decodeUrlSafe(String s);
}
