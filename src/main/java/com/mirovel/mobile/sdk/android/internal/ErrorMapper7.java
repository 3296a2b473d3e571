/*
 * Error handler for a Maybe chain. It sets the incoming throwable as the cause of a
 * GenericSdkError, wraps that in a DataStorageAccessError and returns it as a failing Maybe. apply
 * never reads the stored repository.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

final class ErrorMapper7 implements Function {
  private final ClientRepository clientRepository;

  @Override
  public final Object apply(Object o) {
    Throwable throwable = (Throwable) o;
    GenericSdkError error = new GenericSdkError().setCause(throwable);
    return Maybe.error(new DataStorageAccessError(error));
  }

  public ErrorMapper7(ClientRepository clientRepository) {
    this.clientRepository = clientRepository;
  }
}
