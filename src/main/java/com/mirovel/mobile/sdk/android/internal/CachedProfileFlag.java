/*
 * Holds one Single for the lockout check, built once at injection, so every caller of
 * getCachedResult receives the same stream object.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class CachedProfileFlag {

  private final Single<Boolean> cachedResult;

  @Inject
  public CachedProfileFlag(final LockoutChecker lockoutChecker) {
    // subscribeOn comes after compose, so subscribing to the upstream check starts on the
    // computation scheduler.
    cachedResult = lockoutChecker.isLockedOut()
        .compose(new ReplayRefCountTransformer<>())
        .subscribeOn(Schedulers.computation());
  }

  final Single<Boolean> getCachedResult() {
    return cachedResult;
  }
}
