/*
 * A Callable that captures a repository and a key and, when called, returns
 * owner.queryProfileExists(key). Any exception the query throws passes out of call().
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class StringCallable implements Callable {
  private final ContentProviderProfileRepository owner;
  private final String key;

  public StringCallable(ContentProviderProfileRepository contentProviderProfileRepository, String string) {
    this.owner = contentProviderProfileRepository;
    this.key = string;
  }

  @Override
  public final Object call() throws Exception {
    return this.owner.queryProfileExists(this.key);
  }
}
