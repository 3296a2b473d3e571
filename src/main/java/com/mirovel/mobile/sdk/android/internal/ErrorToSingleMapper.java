/*
 * Turns an upstream failure into a failed Single. The throwable becomes the cause of a
 * GenericSdkError, which is then wrapped in a DataStorageAccessError.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class ErrorToSingleMapper implements Function {

  private final SecretKeyStore delegate;

  public ErrorToSingleMapper(final SecretKeyStore delegate) {this.delegate = delegate;}

  @Override
  public Object apply(final Object throwable) {
    GenericSdkError errorInfo = new GenericSdkError().setCause((Throwable) throwable);
    return Single.error(new DataStorageAccessError(errorInfo));
  }
}
