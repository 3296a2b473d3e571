/*
 * Error handler for Single<Boolean> chains that sets the failure as the cause of a GenericSdkError
 * inside a DataStorageAccessError. The Single then fails with that error instead of the original
 * one.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class CredentialsErrorFunction implements Function<Throwable, Single<Boolean>> {

  private final UserRepository userRepository;

  public CredentialsErrorFunction(UserRepository userRepository) {
    this.userRepository = userRepository;
  }

  @Override
  public Single<Boolean> apply(Throwable e) {
    GenericSdkError genericSdkError = new GenericSdkError().setCause(e);
    return Single.error(new DataStorageAccessError(genericSdkError));
  }
}
