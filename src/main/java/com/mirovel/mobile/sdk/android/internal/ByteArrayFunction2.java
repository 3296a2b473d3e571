/*
 * Binds one AppSignatureSource to an RxJava Function so that signature checking can sit inside a
 * reactive chain.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes the emitted bytes to AppSignatureSource.verifySignature.
 */
final class ByteArrayFunction2 implements Function {

  private final AppSignatureSource appSignatureSource;

  public ByteArrayFunction2(AppSignatureSource appSignatureSource) {
    this.appSignatureSource = appSignatureSource;
  }

  @Override
  public final Object apply(Object obj) {
    // A value that is not a byte array fails the cast, and the stream receives that exception as
    // an error.
    return AppSignatureSource.verifySignature(this.appSignatureSource, (byte[]) obj);
  }
}
