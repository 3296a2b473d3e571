package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Runs the owner's reencryptExport for the key only when call() is invoked. Both char arrays are held by
 * reference, not copied.
 */
final class DelegatingCallable implements Callable<String> {
  private final SecretKeyStore owner;
  private final String key;
  private final char[] chars;
  private final char[] secondChars;

  public DelegatingCallable(final SecretKeyStore owner, final String key, final char[] chars, final char[] secondChars) {
    this.owner = owner;
    this.key = key;
    this.chars = chars;
    this.secondChars = secondChars;
  }

  @Override
  public String call() throws Exception {
    return owner.reencryptExport(key, chars, secondChars);
  }
}
