package com.mirovel.mobile.sdk.android.internal;

/**
 * A token or client id kept as bytes: text is stored as UTF-8 and toString gives it back.
 */
public final class AuthToken extends BinaryValue {

  public AuthToken(final String value) {
    super(value == null ? null : value.getBytes(Encodings.UTF8));
  }

  public AuthToken(final byte[] bytes) {
    super(bytes);
  }

  public byte[] getBytes() {
    return copyBytes();
  }

  @Override
  public String toString() {
    return new String(copyBytes(), Encodings.UTF8);
  }
}
