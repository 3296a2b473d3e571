/*
 * Stateless Rx predicate, shared through INSTANCE, that passes a CryptoEngine.ByteArrayPair only
 * when PayloadEncryptionHandshaker.isPayloadValid accepts it.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class ResponsePredicate implements Predicate {

  public static final ResponsePredicate INSTANCE = new ResponsePredicate();

  public ResponsePredicate() {
  }

  @Override
  public boolean test(final Object byteArrayPair) {
    return PayloadEncryptionHandshaker.isPayloadValid((CryptoEngine.ByteArrayPair) byteArrayPair);
  }
}
