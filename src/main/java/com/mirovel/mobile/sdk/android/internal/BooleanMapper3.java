/*
 * Stateless RxJava function that turns a registration flag into a Completable by delegating to
 * PushAuthCoordinator.requireRegistered. It holds no state, so INSTANCE can be reused.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

final class BooleanMapper3 implements Function<Boolean, CompletableSource> {

  public static final BooleanMapper3 INSTANCE = new BooleanMapper3();

  public BooleanMapper3() {
  }

  @Override
  public CompletableSource apply(final Boolean isRegistered) {
    return PushAuthCoordinator.requireRegistered(isRegistered);
  }
}
