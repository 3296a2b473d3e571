/*
 * Subscription callback that passes each new subscriber's emitter, with the stored repository, to
 * ContentProviderProfileRepository.emitProfiles, so that work runs again for every subscription.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

final class EmitterSubscriber2 implements ObservableOnSubscribe {

  private final ContentProviderProfileRepository owner;

  @Override
  public final void subscribe(ObservableEmitter emitter) {
    ContentProviderProfileRepository.emitProfiles(this.owner, emitter);
  }

  public EmitterSubscriber2(ContentProviderProfileRepository owner) {
    this.owner = owner;
  }
}
