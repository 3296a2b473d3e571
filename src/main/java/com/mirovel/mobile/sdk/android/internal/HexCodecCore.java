/*
 * The contract for converting byte arrays to hexadecimal strings and back, implemented by
 * HexCodec.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface HexCodecCore {
   byte[] decode(String hex);

   String encode(byte[] bytes);
}
