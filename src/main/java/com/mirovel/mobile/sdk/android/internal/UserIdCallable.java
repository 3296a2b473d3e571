/*
 * Defers AndroidAppIdProvider.fetchUserIds for the held repository until call runs, then returns
 * the id list unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.List;
import java.util.concurrent.Callable;

final class UserIdCallable implements Callable<List<String>> {
  private final AndroidAppIdProvider repository;

  public UserIdCallable(AndroidAppIdProvider repository) {
    this.repository = repository;
  }

  @Override
  public final List<String> call() {
    return AndroidAppIdProvider.fetchUserIds(this.repository);
  }
}
