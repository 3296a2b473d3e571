/*
 * An Rx completion action that stores the captured AuthToken in ClientRepository.cachedClient once
 * run.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class ValueAssignAction implements Action {
  private final ClientRepository target;
  private final AuthToken value;

  public ValueAssignAction(ClientRepository target, AuthToken value) {
    this.target = target;
    this.value = value;
  }

  @Override
  public final void run() {
    // The field is written directly, so the token is cached only once the source completes.
    target.cachedClient = value;
  }
}
