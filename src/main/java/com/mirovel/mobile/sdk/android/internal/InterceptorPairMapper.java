/*
 * Lets an Rx chain inside an OkHttp interceptor continue the payload-encryption handshake. Each
 * kotlin Pair it receives is passed to handshakeWithPair together with the held handshaker and
 * interceptor chain.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

import okhttp3.Interceptor;

final class InterceptorPairMapper implements Function {

  private final PayloadEncryptionHandshaker handler;
  private final Interceptor.Chain chain;

  public InterceptorPairMapper(final PayloadEncryptionHandshaker handler, final Interceptor.Chain chain) {
    this.handler = handler;
    this.chain = chain;
  }

  @Override
  public Object apply(final Object result) {
    return PayloadEncryptionHandshaker.handshakeWithPair(handler, chain, (Pair) result);
  }
}
