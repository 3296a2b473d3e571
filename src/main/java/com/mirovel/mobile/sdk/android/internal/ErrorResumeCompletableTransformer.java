/*
 * Applied via compose: when the upstream Completable fails, the error goes to a new
 * RecoverErrorFunction built from the shared ErrorTransformers, and the Completable it returns
 * replaces the failed stream.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.CompletableTransformer;

final class ErrorResumeCompletableTransformer implements CompletableTransformer {
  private final ErrorTransformers errorMapper;

  public ErrorResumeCompletableTransformer(final ErrorTransformers errorMapper) {
    this.errorMapper = errorMapper;
  }

  @Override
  public CompletableSource apply(final Completable upstream) {
    return upstream.onErrorResumeNext(new RecoverErrorFunction(errorMapper));
  }
}
