/*
 * Callable that asks UserKeysContentStore.queryPushEnrolled about the id fixed at construction.
 * The query runs on call, and any exception it throws reaches the caller unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ThrowingStringCallable implements Callable<Boolean> {
  private final UserKeysContentStore provider;
  private final String id;

  public ThrowingStringCallable(UserKeysContentStore provider, String id) {
    this.provider = provider;
    this.id = id;
  }

  @Override
  public final Boolean call() throws Exception {
    return this.provider.queryPushEnrolled(id);
  }
}
