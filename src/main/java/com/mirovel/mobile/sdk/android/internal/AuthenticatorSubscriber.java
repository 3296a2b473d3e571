/*
 * Adapts MobileAuthCrypto.emitEncrypted to a Single source. Each subscription calls it with the
 * captured crypto object, identifier and registration data, and that method decides what the
 * emitter receives.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

final class AuthenticatorSubscriber implements SingleOnSubscribe {
  private final MobileAuthCrypto manager;
  private final String identifier;
  private final UserRegistrationData settings;

  public AuthenticatorSubscriber(MobileAuthCrypto manager, String identifier, UserRegistrationData settings) {
    this.manager = manager;
    this.identifier = identifier;
    this.settings = settings;
  }

  @Override
  public void subscribe(final SingleEmitter e) {
    MobileAuthCrypto.emitEncrypted(manager, identifier, settings, e);
  }
}
