/*
 * Wraps a PGPContentVerifier and forwards every call to it. Only verify is changed: a signature
 * shorter than the key length is padded on the left before the delegate checks it.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.OutputStream;

import org.bouncycastle.openpgp.operator.PGPContentVerifier;

final class PgpPaddedContentVerifier implements PGPContentVerifier {

  private final PGPContentVerifier delegate;
  private final int keySize;

  PgpPaddedContentVerifier(final PGPContentVerifier verifier, final int keySize) {
    this.delegate = verifier;
    this.keySize = keySize;
  }

  @Override
  public final OutputStream getOutputStream() {
    return delegate.getOutputStream();
  }

  @Override
  public final int getKeyAlgorithm() {
    return delegate.getKeyAlgorithm();
  }

  @Override
  public final int getHashAlgorithm() {
    return delegate.getHashAlgorithm();
  }

  @Override
  public final long getKeyID() {
    return delegate.getKeyID();
  }

  @Override
  public final boolean verify(final byte[] signature) {
    // A signature of exactly the key length goes to the delegate without a copy.
    if (signature.length == keySize) {
      return delegate.verify(signature);
    }
    // Left-pad a shorter signature with zero bytes up to the key length
    byte[] paddedSig = new byte[keySize];
    // Copying at offset keySize minus length aligns the bytes to the right. With keySize 256 and a
    // 255-byte signature, the copy starts at index 1 and index 0 stays zero.
    System.arraycopy(signature, 0, paddedSig, paddedSig.length - signature.length, signature.length);
    return delegate.verify(paddedSig);
  }
}
