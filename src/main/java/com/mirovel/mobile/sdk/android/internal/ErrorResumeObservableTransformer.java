package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

/**
 * Same error mapping as the Completable and Single variants, for Observable chains. Items pass
 * through untouched.
 */
final class ErrorResumeObservableTransformer implements ObservableTransformer {
  private final ErrorTransformers errorMapper;

  public ErrorResumeObservableTransformer(final ErrorTransformers errorMapper) {
    this.errorMapper = errorMapper;
  }

  @Override
  public ObservableSource apply(final Observable upstream) {
    // On error, the Observable continues with what ErrorTransformers.resumeObservableOnError returns.
    return upstream.onErrorResumeNext(error -> ErrorTransformers.resumeObservableOnError(errorMapper, (Throwable) error));
  }
}
