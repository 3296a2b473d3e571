/*
 * ObservableOnSubscribe that defers to AuthenticatorDbStorage, so enabled authenticators are
 * emitted afresh for each subscriber.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

final class ObservableEmitterSubscriber implements ObservableOnSubscribe<Authenticator> {

  private final AuthenticatorDbStorage owner;

  public ObservableEmitterSubscriber(final AuthenticatorDbStorage owner) { this.owner = owner; }

  @Override
  public void subscribe(ObservableEmitter<Authenticator> emitter) {
    // Emission and completion are left to emitEnabledAuthenticators, which receives the owner and
    // this subscriber's emitter.
    AuthenticatorDbStorage.emitEnabledAuthenticators(owner, emitter);
  }
}
