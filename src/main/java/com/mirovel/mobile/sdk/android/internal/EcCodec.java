package com.mirovel.mobile.sdk.android.internal;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.SignatureException;

/**
 * Converts ECDSA values between the forms the key store gives and the fixed-length forms JOSE
 * (ES256, JWK coordinates) expects.
 */
public final class EcCodec {

  /** Field size of the P-256 device key, in bits. */
  private static final int P256_FIELD_SIZE = 256;

  public EcCodec() {
  }

  /**
   * Turns a DER signature, SEQUENCE { INTEGER r, INTEGER s }, into r || s, each padded to the
   * 32 bytes of P-256. Malformed input fails with SignatureException.
   */
  static byte[] convertSignature(byte[] der) throws GeneralSecurityException {
    if (der == null || der.length < 8 || der[0] != 0x30) {
      throw new SignatureException("Invalid DER encoded ECDSA signature");
    }
    int offset = 1;
    int sequenceLength = der[offset++] & 0xff;
    if (sequenceLength == 0x81) {
      sequenceLength = der[offset++] & 0xff;
    }
    if (sequenceLength != der.length - offset) {
      throw new SignatureException("Invalid DER encoded ECDSA signature");
    }
    final int length = P256_FIELD_SIZE / 8;
    final byte[] result = new byte[2 * length];
    offset = readInteger(der, offset, result, 0);
    offset = readInteger(der, offset, result, length);
    if (offset != der.length) {
      throw new SignatureException("Invalid DER encoded ECDSA signature");
    }
    return result;
  }

  // Reads one DER INTEGER at offset into out at outOffset, fixed-length; returns the next offset.
  private static int readInteger(byte[] der, int offset, byte[] out, int outOffset) throws SignatureException {
    if (offset + 2 > der.length || der[offset] != 0x02) {
      throw new SignatureException("Invalid DER encoded ECDSA signature");
    }
    final int length = der[offset + 1] & 0xff;
    final int start = offset + 2;
    if (length == 0 || length > 0x7f || start + length > der.length) {
      throw new SignatureException("Invalid DER encoded ECDSA signature");
    }
    final byte[] value;
    try {
      value = toFixedLengthBytes(P256_FIELD_SIZE, new BigInteger(1, java.util.Arrays.copyOfRange(der, start, start + length)));
    } catch (IllegalArgumentException e) {
      throw new SignatureException("Invalid DER encoded ECDSA signature", e);
    }
    System.arraycopy(value, 0, out, outOffset, value.length);
    return start + length;
  }

  /**
   * Big-endian unsigned bytes of value, left-padded with zeros to the byte length of a field of
   * fieldSize bits (32 bytes for 256). A value that does not fit throws IllegalArgumentException.
   */
  static byte[] toFixedLengthBytes(int fieldSize, BigInteger value) {
    final int length = (fieldSize + 7) / 8;
    final byte[] bytes = value.toByteArray();
    // toByteArray() adds a leading zero sign byte when the top bit is set.
    int start = 0;
    while (start < bytes.length - 1 && bytes[start] == 0 && bytes.length - start > length) {
      start++;
    }
    final int count = bytes.length - start;
    if (value.signum() < 0 || count > length) {
      throw new IllegalArgumentException("Value does not fit in " + length + " bytes");
    }
    final byte[] result = new byte[length];
    System.arraycopy(bytes, start, result, length - count, count);
    return result;
  }
}
