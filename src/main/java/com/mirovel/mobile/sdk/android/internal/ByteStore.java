/*
 * Byte storage contract: write bytes, write bytes at a given position, or read the stored bytes.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface ByteStore {
  void write(final byte[] data);

  void writeAt(final byte[] data, final int position);

  byte[] read();
}
