/*
 * Subscribe logic for Observable.create. On each subscription it hands the emitter to the
 * authenticator database, which then decides what to emit and when to complete or fail.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

final class EmitterSubscriber implements ObservableOnSubscribe {

  private final AuthenticatorDatabase authenticatorDatabase;

  public EmitterSubscriber(final AuthenticatorDatabase authenticatorDatabase) {
    this.authenticatorDatabase = authenticatorDatabase;
  }

  @Override
  public void subscribe(@io.reactivex.rxjava3.annotations.NonNull final ObservableEmitter emitter) {
    authenticatorDatabase.emitAuthenticators(emitter);
  }
}
