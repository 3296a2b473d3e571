/*
 * Adapts ErrorHandler.handleError into an RxJava function that turns a throwable into a
 * replacement Single of sorted mobile auth requests.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.SortedSet;

final class ErrorRecoveryFunction2 implements Function<Throwable, SingleSource<SortedSet<MobileAuthRequest>>> {

  private final ErrorHandler owner;

  public ErrorRecoveryFunction2(final ErrorHandler owner) {
    this.owner = owner;
  }

  @Override
  public SingleSource<SortedSet<MobileAuthRequest>> apply(Throwable error) {
    // Whatever handleError returns, whether a recovered value or another error, becomes the result
    // for this error.
    return owner.handleError(error);
  }
}
