/*
 * Stateless map step returning a PGP public key's user ID strings as an iterator; a key with no
 * user IDs yields an empty iterator, not an error.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import java.util.Iterator;

import org.bouncycastle.openpgp.PGPPublicKey;

final class PublicKeyUserIdsFunction implements Function<PGPPublicKey, Iterator<String>> {
  public static final PublicKeyUserIdsFunction INSTANCE = new PublicKeyUserIdsFunction();

  public PublicKeyUserIdsFunction() {
  }

  @Override
  public Iterator<String> apply(PGPPublicKey publicKey) {
    return publicKey.getUserIDs();
  }
}
