/*
 * Action that reports a finished logout by calling onSuccess on the held MirovelLogoutHandler each
 * time it runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelLogoutHandler;

import io.reactivex.rxjava3.functions.Action;

final class LogoutSuccessAction implements Action {
  private final MirovelLogoutHandler handler;

  public LogoutSuccessAction(MirovelLogoutHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void run() {
    handler.onSuccess();
  }
}
