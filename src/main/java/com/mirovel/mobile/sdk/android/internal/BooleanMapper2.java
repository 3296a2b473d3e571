package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stateless, so the shared INSTANCE is enough. Each result is handed to
 * PushAuthCoordinator.requireValidFingerprint.
 */
final class BooleanMapper2 implements Function<Boolean, CompletableSource> {
  public static final BooleanMapper2 INSTANCE = new BooleanMapper2();

  public BooleanMapper2() {}

  @Override
  public CompletableSource apply(Boolean result) {
    return PushAuthCoordinator.requireValidFingerprint(result);
  }
}
