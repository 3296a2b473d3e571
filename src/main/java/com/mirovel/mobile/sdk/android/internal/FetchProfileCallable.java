/*
 * Defers CustomAuthenticatorManager.loadPreferredAuthenticator for one profile so the lookup runs
 * only when call is invoked, not when the callable is built.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.List;
import java.util.concurrent.Callable;

final class FetchProfileCallable implements Callable<Authenticator> {
  private final CustomAuthenticatorManager owner;
  private final UserProfile profile;

  public FetchProfileCallable(CustomAuthenticatorManager owner, UserProfile profile) {
    this.owner = owner;
    this.profile = profile;
  }

  @Override
  public final Authenticator call() {
    return CustomAuthenticatorManager.loadPreferredAuthenticator(owner, profile);
  }
}
