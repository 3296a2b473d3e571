/*
 * Defers an authenticator deregistration. The constructor captures the owner, authenticator, user
 * profile, encoded text and result handler, and run() passes all five unchanged to
 * AuthenticatorDeregistrator.performDeregistration, so nothing happens until an RxJava caller
 * invokes the action.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorDeregistrationHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Action;

final class DeregisterAction2 implements Action {

  private final AuthenticatorDeregistrator owner;
  private final Authenticator manager;
  private final UserProfile userProfile;
  private final EncodedText store;
  private final MirovelAuthenticatorDeregistrationHandler handler;

  public DeregisterAction2(AuthenticatorDeregistrator wrapper2, Authenticator authenticator, UserProfile userProfile, EncodedText base64ReservedChars, MirovelAuthenticatorDeregistrationHandler mirovelAuthenticatorDeregistrationHandler) {
    this.owner = wrapper2;
    this.manager = authenticator;
    this.userProfile = userProfile;
    this.store = base64ReservedChars;
    this.handler = mirovelAuthenticatorDeregistrationHandler;
  }

  /**
   * Runs on whatever thread invokes the Action. Nothing is cached, so each call starts the
   * deregistration again.
   */
  final public void run() {
    AuthenticatorDeregistrator.performDeregistration(this.owner, this.manager, this.userProfile, this.store, this.handler);
  }
}
