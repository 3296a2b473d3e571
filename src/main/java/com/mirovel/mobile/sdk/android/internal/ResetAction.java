/*
 * Action that calls clear on the held UserSessionStore when run; RegistrationManager2 appends it
 * to reset the session.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class ResetAction implements Action {
  private final UserSessionStore handler;

  public ResetAction(UserSessionStore handler) {
    this.handler = handler;
  }

  @Override
  public final void run() {
    handler.clear();
  }
}
