/*
 * Reads the profiles from UserProfileRepository each time call runs, so wrapping it in
 * fromCallable defers the read until subscription.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ResultCallable implements Callable {

  private final UserProfileRepository source;

  public ResultCallable(final UserProfileRepository source) {
    this.source = source;
  }

  @Override
  public Object call() {
    return source.getProfiles();
  }
}
