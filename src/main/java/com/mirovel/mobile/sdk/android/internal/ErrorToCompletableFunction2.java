/*
 * Turns any throwable into a failed Completable, which suits operators such as onErrorResumeNext.
 * The failure is a DataStorageAccessError wrapping a GenericSdkError whose cause is the original
 * throwable.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

final class ErrorToCompletableFunction2 implements Function<Throwable, Completable> {

  private final SecretKeyStore secretKeyStore;

  public ErrorToCompletableFunction2(final SecretKeyStore secretKeyStore) {
    this.secretKeyStore = secretKeyStore;
  }

  @Override
  public Completable apply(final Throwable throwable) {
    final GenericSdkError sdkError = new GenericSdkError().setCause(throwable);
    // The result is a new Completable that errors on subscription; the original throwable survives
    // only as the cause.
    return Completable.error(new DataStorageAccessError(sdkError));
  }
}
