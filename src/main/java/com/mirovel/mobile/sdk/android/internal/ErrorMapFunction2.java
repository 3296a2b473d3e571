/*
 * RxJava error-mapping function that hands each Throwable to ErrorHandler.mapSignatureError with
 * the captured handler and returns the Throwable it produces.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ErrorMapFunction2 implements Function<Throwable, Throwable> {
  private final ErrorHandler owner;

  public ErrorMapFunction2(final ErrorHandler owner) {
    this.owner = owner;
  }

  @Override
  public Throwable apply(final Throwable throwable) {
    return ErrorHandler.mapSignatureError(owner, throwable);
  }
}
