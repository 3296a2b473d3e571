/*
 * Converts between bytes and hexadecimal text by delegating to Bouncy Castle's Hex class. Encoded
 * output uses lowercase letters.
 */
package com.mirovel.mobile.sdk.android.internal;

import javax.inject.Inject;

import org.bouncycastle.util.encoders.Hex;

public final class HexCodec implements HexCodecCore {
   @Inject
   public HexCodec() {
   }

   @Override
   public final byte[] decode(String hex) {
      return Hex.decode(hex);
   }

   @Override
   public final String encode(byte[] bytes) {
      String hex = Hex.toHexString(bytes);
      return hex;
   }
}
