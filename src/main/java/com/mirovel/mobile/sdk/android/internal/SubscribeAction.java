/*
 * Single source callback bound to one SessionCoordinator. On each subscription it passes the
 * emitter to the coordinator, leaving the coordinator to signal the CustomInfo result or an error.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

final class SubscribeAction implements SingleOnSubscribe<CustomInfo> {
  private final SessionCoordinator owner;

  public SubscribeAction(final SessionCoordinator owner) {
    this.owner = owner;
  }

  @Override
  public void subscribe(final SingleEmitter emitter) {
    SessionCoordinator.access$3800(owner, emitter);
  }
}
