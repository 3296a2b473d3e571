/*
 * RxJava completion action that, when run, asks the captured AuthenticatorDeregistrar to log out
 * in the background.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class CompletionAction implements Action {
  private final AuthenticatorDeregistrar owner;

  public CompletionAction(final AuthenticatorDeregistrar owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.logoutInBackground();
  }
}
