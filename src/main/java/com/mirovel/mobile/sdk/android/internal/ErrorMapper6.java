/*
 * RxJava error-resume function bound to one PushAuthCoordinator. Each failure is passed, with the
 * coordinator, to deregisterAllAndFail, and the Completable that call returns replaces the failed
 * stream.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

final class ErrorMapper6 implements Function<Throwable, CompletableSource> {
  private final PushAuthCoordinator manager;

  public ErrorMapper6(final PushAuthCoordinator manager) {
    this.manager = manager;
  }


  @Override
  public CompletableSource apply(final Throwable error) {
    return PushAuthCoordinator.deregisterAllAndFail(manager, error);
  }
}
