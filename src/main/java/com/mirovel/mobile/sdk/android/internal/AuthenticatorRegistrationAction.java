/*
 * Adapts a fixed set of registration arguments to RxJava's Action, so a completion signal that
 * carries no value can still start authenticator registration.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorRegistrationHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Action;

/**
 * Completion action that registers an authenticator for a profile. It only holds its arguments and
 * delegates to AuthenticatorRegistrar.startRegistration when run.
 */
final class AuthenticatorRegistrationAction implements Action {

  private final AuthenticatorRegistrar manager;
  private final Authenticator identity;
  private final UserProfile profile;
  private final EncodedText options;
  private final MirovelAuthenticatorRegistrationHandler callback;

  /**
   * All five references are stored as given and none is checked, so a null reaches
   * startRegistration unchanged.
   */
  public AuthenticatorRegistrationAction(final AuthenticatorRegistrar manager,
                                         final Authenticator identity,
                                         final UserProfile profile,
                                         final EncodedText options,
                                         final MirovelAuthenticatorRegistrationHandler callback) {
    this.manager = manager;
    this.identity = identity;
    this.profile = profile;
    this.options = options;
    this.callback = callback;
  }

  /**
   * run takes no input, so everything startRegistration needs has to be captured at construction.
   */
  @Override
  public final void run() {
    AuthenticatorRegistrar.startRegistration(this.manager, this.identity, this.profile, this.options, this.callback);
  }
}
