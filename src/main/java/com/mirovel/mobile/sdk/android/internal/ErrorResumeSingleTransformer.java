/*
 * Single counterpart of the Completable error transformer: on upstream failure, a
 * SingleRecoverErrorFunction given the shared ErrorTransformers supplies the Single that continues
 * the chain.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

final class ErrorResumeSingleTransformer implements SingleTransformer {
  private final ErrorTransformers errorMapper;

  public ErrorResumeSingleTransformer(final ErrorTransformers errorMapper) {
    this.errorMapper = errorMapper;
  }

  @Override
  public SingleSource apply(final Single upstream) {
    return upstream.onErrorResumeNext(new SingleRecoverErrorFunction(errorMapper));
  }
}
