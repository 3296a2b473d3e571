/*
 * Error consumer for logout streams. It converts the received Throwable with
 * LogoutErrorMapper.toLogoutError and passes the result to the logout handler's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelLogoutHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelLogoutError;

import io.reactivex.rxjava3.functions.Consumer;

final class LogoutErrorConsumer implements Consumer {

  private final MirovelLogoutHandler handler;
  private final AuthClient delegate;

  public LogoutErrorConsumer(final MirovelLogoutHandler handler, final AuthClient delegate) {
    this.handler = handler;
    this.delegate = delegate;
  }

  @Override
  public void accept(final Object throwable) {
    // The Consumer is raw, so any value that is not a Throwable fails this cast with
    // ClassCastException.
    final MirovelLogoutError logoutError = LogoutErrorMapper.toLogoutError((Throwable) throwable);
    handler.onError(logoutError);
  }

}
