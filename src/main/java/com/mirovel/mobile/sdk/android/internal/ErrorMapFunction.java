/*
 * Converts a Throwable into a MirovelError through the static ErrorHandler.mapAnswerError, always
 * passing the ErrorHandler captured at construction; it holds no other state.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;

import io.reactivex.rxjava3.functions.Function;

/**
 * Adapts ErrorHandler.mapAnswerError for use as an Rx mapping function.
 */
final class ErrorMapFunction implements Function<Throwable, MirovelError> {
  private final ErrorHandler owner;

  public ErrorMapFunction(final ErrorHandler handler) {
    this.owner = handler;
  }

  @Override
  public MirovelError apply(final Throwable throwable) {
    return ErrorHandler.mapAnswerError(owner, throwable);
  }
}
