/*
 * A Callable that, when called, returns the repository's queryProfileCount result, so the count is
 * computed only on demand. Exceptions pass out of call().
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class UnwrappingCallable implements Callable {
  private final ContentProviderProfileRepository owner;

  public UnwrappingCallable(ContentProviderProfileRepository contentProviderProfileRepository) {
    this.owner = contentProviderProfileRepository;
  }

  @Override
  public final Object call() throws Exception {
    return this.owner.queryProfileCount();
  }
}
