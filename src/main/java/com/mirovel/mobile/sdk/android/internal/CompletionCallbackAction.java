/*
 * RxJava completion action that, when run, passes the captured AuthenticatorDbStorage to the
 * static disableAllAuthenticators helper; the owner is its only state.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class CompletionCallbackAction implements Action {
  private final AuthenticatorDbStorage owner;

  public CompletionCallbackAction(final AuthenticatorDbStorage owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    AuthenticatorDbStorage.disableAllAuthenticators(owner);
  }
}
