/*
 * Turns any throwable into a failed Completable. It carries a DataStorageAccessError wrapping a
 * GenericSdkError whose cause is the original throwable, so the first failure stays reachable
 * through the chain.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

final class PayloadErrorMapper implements Function<Throwable, Completable> {

  private final PayloadEncryptionManager manager;

  public PayloadErrorMapper(PayloadEncryptionManager manager) {this.manager = manager;}

  @Override
  public Completable apply(Throwable throwable) {
    GenericSdkError genericError = new GenericSdkError().setCause(throwable);
    return Completable.error(
        new DataStorageAccessError(genericError)
    );
  }
}
