/*
 * Stateless map step that takes the public part of a PGP secret key; PgpEncryptor uses it first
 * when looking up the signer's user ID.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSecretKey;

final class SecretKeyToPublicKeyFunction implements Function<PGPSecretKey, PGPPublicKey> {
  public static final SecretKeyToPublicKeyFunction INSTANCE = new SecretKeyToPublicKeyFunction();

  public SecretKeyToPublicKeyFunction() {
  }

  @Override
  public PGPPublicKey apply(PGPSecretKey secretKey) {
    return secretKey.getPublicKey();
  }
}
