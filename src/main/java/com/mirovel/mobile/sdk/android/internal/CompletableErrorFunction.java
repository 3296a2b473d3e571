/*
 * Error handler for Completable chains that sets any failure as the cause of a GenericSdkError,
 * then wraps that in a DataStorageAccessError. Callers therefore see a single storage-error type.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

final class CompletableErrorFunction implements Function<Throwable, Completable> {

  private final UserRepository userRepository;

  public CompletableErrorFunction(UserRepository userRepository) {
    this.userRepository = userRepository;
  }

  @Override
  public Completable apply(Throwable e) {
    GenericSdkError genericSdkError = new GenericSdkError().setCause(e);
    return Completable.error(new DataStorageAccessError(genericSdkError));
  }
}
