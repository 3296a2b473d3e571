/*
 * SingleOnSubscribe that defers the registration check for one authenticator and profile until
 * subscription.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

final class ProfileSingleSubscriber implements SingleOnSubscribe<Boolean> {

  private final AuthenticatorDatabase owner;
  private final Authenticator authenticator;
  private final UserProfile profile;

  public ProfileSingleSubscriber(final AuthenticatorDatabase owner, final Authenticator authenticator, final UserProfile profile) {
    this.owner = owner;
    this.authenticator = authenticator;
    this.profile = profile;
  }

  @Override
  public void subscribe(SingleEmitter<Boolean> emitter) {
    // The owner decides the Boolean to emit, or an error, through the emitter it is given. Each
    // subscription reruns the check.
    owner.checkAuthenticatorRegistered(authenticator, profile, emitter);
  }
}
