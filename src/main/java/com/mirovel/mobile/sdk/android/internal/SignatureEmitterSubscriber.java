/*
 * Subscription callback used by AppSignatureSource.getBytes2: for each subscriber it runs
 * emitSignatures, which emits every signature's bytes and then completes or fails.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

final class SignatureEmitterSubscriber implements ObservableOnSubscribe {

  private final AppSignatureSource owner;

  @Override
  public final void subscribe(ObservableEmitter emitter) {
    AppSignatureSource.emitSignatures(this.owner, emitter);
  }

  public SignatureEmitterSubscriber(AppSignatureSource owner) {
    this.owner = owner;
  }
}
