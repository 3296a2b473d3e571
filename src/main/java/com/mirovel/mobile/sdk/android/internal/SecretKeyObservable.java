package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import javax.crypto.SecretKey;

/**
 * Each subscriber triggers its own startFingerprintAuthentication call with the same store and key, so the work
 * repeats per subscription.
 */
final class SecretKeyObservable implements ObservableOnSubscribe<FingerprintAuthResult> {
  private final FingerprintHelper store;
  private final SecretKey key;

  public SecretKeyObservable(FingerprintHelper store, SecretKey key) {
    this.store = store;
    this.key = key;
  }

  @Override
  public final void subscribe(ObservableEmitter<FingerprintAuthResult> emitter) {
    FingerprintHelper.startFingerprintAuthentication(store, key, emitter);
  }
}
