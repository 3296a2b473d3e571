/*
 * Error handler for Single chains of any element type. Any failure becomes the cause of a
 * GenericSdkError wrapped in a DataStorageAccessError, and the returned Single fails with it.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class SingleErrorFunction implements Function<Throwable, Single<?>> {

  private final UserRepository userRepository;

  public SingleErrorFunction(UserRepository userRepository) {
    this.userRepository = userRepository;
  }

  @Override
  public Single<?> apply(Throwable e) {
    GenericSdkError genericSdkError = new GenericSdkError().setCause(e);
    return Single.error(new DataStorageAccessError(genericSdkError));
  }
}
