/*
 * An RxJava Action that holds the manager, target and handler. Running it passes all three to the
 * static performSingleSignOn, which is why the manager instance is captured explicitly. Each run
 * makes a new call with the same captured values.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAppToWebSingleSignOnHandler;

import io.reactivex.rxjava3.functions.Action;

/**
 * Defers the sign-in: AppToWebSingleSignOnManager.performSingleSignOn gets the captured target
 * and handler only when this Action runs.
 */
final class WebSingleSignOnAction implements Action {

  private final AppToWebSingleSignOnManager owner;
  private final String target;
  private final MirovelAppToWebSingleSignOnHandler handler;

  public WebSingleSignOnAction(final AppToWebSingleSignOnManager owner, final String target, final MirovelAppToWebSingleSignOnHandler handler) {
    this.owner = owner;
    this.target = target;
    this.handler = handler;
  }

  @Override
  public void run() {
    AppToWebSingleSignOnManager.performSingleSignOn(owner, target, handler);
  }
}
