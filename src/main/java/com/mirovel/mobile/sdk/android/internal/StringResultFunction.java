/*
 * flatMapCompletable step that takes the emitted encrypted PIN string and returns the Completable
 * from SecretKeyStore.saveReencryptedBackup for the captured store and key.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

final class StringResultFunction implements Function<String, CompletableSource> {
  private final SecretKeyStore owner;
  private final String key;

  public StringResultFunction(final SecretKeyStore owner, final String key) {
    this.owner = owner;
    this.key = key;
  }

  @Override
  public CompletableSource apply(final String encryptedPin) {
    return SecretKeyStore.saveReencryptedBackup(owner, key, encryptedPin);
  }
}
