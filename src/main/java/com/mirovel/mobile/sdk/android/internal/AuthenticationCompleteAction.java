/*
 * Adapts a pending deregistration step into an RxJava Action. When it runs, it passes the stored
 * profile and handler to the deregistrar's continueDeregisterUser.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticationHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Action;

final class AuthenticationCompleteAction implements Action {

  private final AuthenticatorDeregistrar manager;
  private final UserProfile profile;
  private final MirovelAuthenticationHandler callback;

  public AuthenticationCompleteAction(final AuthenticatorDeregistrar manager, final UserProfile profile,
      final MirovelAuthenticationHandler callback) {
    this.manager = manager;
    this.profile = profile;
    this.callback = callback;
  }

  @Override
  public void run() {
    // The continuation happens only when this Action is invoked, so it follows any work the caller
    // chains before it.
    manager.continueDeregisterUser(profile, callback);
  }
}
