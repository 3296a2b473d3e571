/*
 * Single counterpart of CompletableRecoveryFunction. For a not-registered error it deregisters the
 * captured profile, then always fails with the original throwable.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Generic in T, so one recovery function can serve a Single of any value type.
 */
final class ProfileErrorFunction2<T> implements Function<Throwable, SingleSource<T>> {

  private final ProfileErrorRecovery recovery;
  private final UserProfile profile;

  public ProfileErrorFunction2(final ProfileErrorRecovery recovery, final UserProfile profile) {
    this.recovery = recovery;
    this.profile = profile;
  }

  @Override
  public SingleSource<T> apply(final Throwable t) {
    // Deregistration failures are swallowed by onErrorComplete, so the subscriber always receives
    // t, never an error from the cleanup.
    return (ProfileErrorRecovery.isNotRegisteredError(t) ?
        recovery.store.deregisterUser(profile).onErrorComplete() : Completable.complete())
        .andThen(Single.<T>error(t));
  }
}
