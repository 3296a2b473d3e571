/*
 * Function that turns an error from a token Single into a replacement source by handing the error
 * and the held TokenHelper to TokenHelper.handleError.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

final class ErrorMapper4 implements Function<Throwable, SingleSource<TokenResponse>> {

  private final TokenHelper target;

  public ErrorMapper4(TokenHelper target) {
    this.target = target;
  }

  @Override
  public SingleSource<TokenResponse> apply(final Throwable throwable) {
    return TokenHelper.handleError(target, throwable);
  }
}
