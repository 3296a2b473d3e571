/*
 * Callable that defers UserProfileFetcher.fetchProfileWithConfig(owner, request) until call()
 * runs, so the fetch happens lazily on whatever thread invokes it.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ExecuteCallable implements Callable<ClientConfig> {
  private final UserProfileFetcher owner;
  private final ClientConfig request;

  public ExecuteCallable(final UserProfileFetcher owner, final ClientConfig request) {
    this.owner = owner;
    this.request = request;
  }

  @Override
  public ClientConfig call() {
    return UserProfileFetcher.fetchProfileWithConfig(owner, request);
  }
}
