/*
 * Lets a Completable built from it call
 * ImplicitAuthenticationCoordinator.checkImplicitAuthenticationEnabled at subscription time,
 * passing the emitter so that method can complete or fail the Completable.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

final class RegistrationCompletableOnSubscribe implements CompletableOnSubscribe {

  private final ImplicitAuthenticationCoordinator coordinator;

  public RegistrationCompletableOnSubscribe(final ImplicitAuthenticationCoordinator coordinator) {
    this.coordinator = coordinator;
  }

  @Override
  public final void subscribe(final CompletableEmitter emitter) {
    ImplicitAuthenticationCoordinator.checkImplicitAuthenticationEnabled(this.coordinator, emitter);
  }
}
