/*
 * Used as an Rx error-resume function: any throwable becomes the cause of a GenericSdkError, which
 * is carried inside a DataStorageAccessError and emitted by a failed Completable.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

final class CompletableErrorMapper implements Function<Throwable, CompletableSource> {
  private final ClientRepository session;

  @Override
  public final CompletableSource apply(Throwable throwable) {
    GenericSdkError sdkError = (new GenericSdkError()).setCause(throwable);
    Completable completable = Completable.error(new DataStorageAccessError(sdkError));
    return completable;
  }

  public CompletableErrorMapper(ClientRepository session) {
    this.session = session;
  }
}
