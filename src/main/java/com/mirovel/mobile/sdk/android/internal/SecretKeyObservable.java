package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import javax.crypto.SecretKey;

/**
 * Each subscriber triggers its own emitSecretKey call with the same store and key, so the work
 * repeats per subscription.
 */
final class SecretKeyObservable implements ObservableOnSubscribe<SecretKey> {
  private final SecretKeyStore store;
  private final SecretKey key;

  public SecretKeyObservable(SecretKeyStore store, SecretKey key) {
    this.store = store;
    this.key = key;
  }

  @Override
  public final void subscribe(ObservableEmitter<SecretKey> emitter) {
    SecretKeyStore.emitSecretKey(store, key, emitter);
  }
}
