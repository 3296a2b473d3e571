/*
 * Turns each emitted string into a Completable that runs a RequestCallable for the captured
 * interceptor chain, handshaker and key pair. A new callable is created for each string and runs
 * only when the Completable is subscribed.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

import okhttp3.Interceptor;

final class CompletableRequestFunction implements Function<String, CompletableSource> {

  private final PayloadEncryptionHandshaker session;
  private final Interceptor.Chain chain;
  private final ClientStore2.ClientKeyPair settings;

  public CompletableRequestFunction(PayloadEncryptionHandshaker session, Interceptor.Chain chain, ClientStore2.ClientKeyPair settings) {
    this.session = session;
    this.chain = chain;
    this.settings = settings;
  }

  @Override
  public CompletableSource apply(String data) {
    // RequestCallable takes the chain before the session, in the opposite order to this
    // constructor.
    return Completable.fromCallable(new RequestCallable(chain, session, data, settings));
  }
}
